/*
 * Background thread that caches a friend status list with saveFriendStatus and then stores the
 * current time under list code 3. Both writes happen on the new thread once start() is called, in
 * that order.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.util.DateUtil;

import java.util.List;

/**
 * 将好友列表缓存到数据库中
 */
final class FriendStatusCacheWriter extends Thread {
	private SnsApiClient owner;
	private final Context context;
	private final int type;
	private final List items;
	
	FriendStatusCacheWriter(SnsApiClient owner, Context context, int type, List items) {
		this.owner = owner;
		this.context = context;
		this.type = type;
		this.items = items;
	}
	
	public void run() {
		StatusDatabase.getInstance(context).saveFriendStatus(type, items);//将好友最近说列表缓存
        StatusDatabase.getInstance(context).saveUpdateTime(3, DateUtil.currentTime());
	}
}
