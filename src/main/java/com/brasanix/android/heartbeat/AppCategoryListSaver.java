/*
 * Background thread that writes an already fetched category list into the local database under the
 * key "AppCategoryList" and then stamps the cache update time for the given type.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 将应用类别列表保存到数据库中
 */
final class AppCategoryListSaver extends Thread {
	private AppRemoteSource owner;
	private final Context context;
	private final List items;
	private final int type;

	AppCategoryListSaver(AppRemoteSource owner, Context context, List items, int type) {
		this.owner = owner;
		this.context = context;
		this.items = items;
		this.type = type;
	}
	
	public void run() {
		AppStoreDatabase.getInstance(context).saveApps("AppCategoryList", items);//将应用类别列表缓存到数据库中
        // The timestamp is written only after the list is saved, and it is keyed by the raw type,
        // while the hot and latest savers first pass type through resolveCode.
        AppStoreDatabase.getInstance(context).saveUpdateTime(type, DateUtil.currentTime());//保存缓存时间
	}
}
