/*
 * Background thread that caches a fetched @-me status list in StatusDatabase, then records the
 * current time under list code 2. The constructor only captures its arguments; the saving happens
 * when start() runs run() on the new thread.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 更新@我中的话题，并缓存下来
 */
final class AtMeStatusCacheWriter extends Thread {
	private SnsApiClient owner;
	private final Context context;
	private final int type;
	private final List items;
	
	AtMeStatusCacheWriter(SnsApiClient owner, Context context, int type, List items) {
		this.owner = owner;
		this.context = context;
		this.type = type;
		this.items = items;
	}
	
	public void run() {
	    StatusDatabase.getInstance(this.context).saveAtMeStatus(type, items);//缓存更新列表项
	    StatusDatabase.getInstance(this.context).saveUpdateTime(2, DateUtil.currentTime());//保存更新时间
	}
}
