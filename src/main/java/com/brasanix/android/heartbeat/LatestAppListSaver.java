/*
 * Background thread that stores the latest app list in the local database under "LatestAppList"
 * and records when that cache was refreshed.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 更新最新应用列表到数据库
 */
final class LatestAppListSaver extends Thread {
	private AppRemoteSource owner;
	private final Context context;
	private final List items;
	private final int type;
	
	LatestAppListSaver(AppRemoteSource owner, Context context, List items, int type) {
		this.owner = owner;
		this.context = context;
		this.items = items;
		this.type = type;
	}
	
	public void run() {
		AppStoreDatabase.getInstance(context).saveApps("LatestAppList", items);//将最新应用列表保存到数据库中
        // The refresh time is keyed by resolveCode(type, false, true), the reverse of the flags
        // HotestAppListSaver uses. It is written only after the list itself is saved.
        AppStoreDatabase.getInstance(context).saveUpdateTime(AppStoreDatabase.resolveCode(type, false, true), DateUtil.currentTime());//保存本次更新时间
	}
}
