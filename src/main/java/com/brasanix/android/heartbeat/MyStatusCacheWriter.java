/*
 * Background thread that caches the user's own status list through saveMyStatus, then records the
 * current time under list code 1. The work runs only after start(), and the time is saved after
 * the list.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 更新“我”的话题列表，并将其加入到数据库中
 */
final class MyStatusCacheWriter extends Thread {
	private SnsApiClient owner;
	private final Context context;
	private final int type;
	private final List items;
	
	MyStatusCacheWriter(SnsApiClient owner, Context context, int type, List items) {
		this.owner = owner;
		this.context = context;
		this.type = type;
		this.items = items;
	}
	
	public void run() {
		StatusDatabase.getInstance(context).saveMyStatus(type, items);//保存更新后的话题（“我”）列表
        StatusDatabase.getInstance(context).saveUpdateTime(1, DateUtil.currentTime());//保存更新时间
	}
}
