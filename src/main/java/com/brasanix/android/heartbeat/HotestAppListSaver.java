/*
 * Background thread that stores the hot app list in the local database under "HotestAppList" and
 * records when that cache was refreshed.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 更新热门应用列表到数据库中
 */
final class HotestAppListSaver extends Thread {
	private AppRemoteSource owner;
	private final Context context;
	private final List items;
	private final int type;
	
	HotestAppListSaver(AppRemoteSource owner, Context context, List items, int type) {
		this.owner = owner;
		this.context = context;
		this.items = items;
		this.type = type;
	}
	
	public void run() {
		AppStoreDatabase.getInstance(context).saveApps("HotestAppList", items);//将热门应用列表缓存到数据库中
        // The refresh time is keyed by resolveCode(type, true, false), while LatestAppListSaver
        // passes (type, false, true) for the same type. It is written only after the list itself
        // is saved.
        AppStoreDatabase.getInstance(context).saveUpdateTime(AppStoreDatabase.resolveCode(type, true, false), DateUtil.currentTime());//保存本次更新时间
	}
}
