/*
 * Background thread that saves a hall-event list through saveHallEvents with the given type, then
 * records the current time under list code 6. Nothing runs until start() is called, and the time
 * follows the list.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 将大厅事件列表保存到数据库中，并记录更新时间
 */
final class HallEventCacheWriter extends Thread {
	private SnsApiClient owner;
	private final Context context;
	private final int type;
	private final List items;
	
	HallEventCacheWriter(SnsApiClient owner, Context context, int type, List items) {
		this.owner = owner;
		this.context = context;
		this.type = type;
		this.items = items;
	}
	
	public void run() {
		StatusDatabase.getInstance(context).saveHallEvents(type, items);
        StatusDatabase.getInstance(context).saveUpdateTime(6, DateUtil.currentTime());
	}
}
