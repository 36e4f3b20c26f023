/*
 * Background thread that stores a hall status list with saveHallStatus and afterwards writes the
 * current time under list code 4. The constructor only keeps its arguments; both writes run on the
 * new thread.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 将大厅中更新过的话题缓存下来
 */
final class HallStatusCacheWriter extends Thread {
	private SnsApiClient owner;
	private final Context context;
	private final int type;
	private final List items;
	
	HallStatusCacheWriter(SnsApiClient owner, Context context, int type, List items) {
		this.owner = owner;
		this.context = context;
		this.type = type;
		this.items = items;
	}
	
	public void run() {
		StatusDatabase.getInstance(context).saveHallStatus(type, items);//缓存大厅中话题实体项
        StatusDatabase.getInstance(context).saveUpdateTime(4, DateUtil.currentTime());//保存更新时间
	}
}
