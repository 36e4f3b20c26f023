package com.brasanix.android.ui.widget;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

/**
 * Fetches the first page of friends, from the cache when it has them, off the UI thread, then
 * shows it.
 */
final class FirstFriendsLoadThread extends Thread {

	private FriendListDialog owner;

	FirstFriendsLoadThread(FriendListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ApiService api = new ApiServiceImpl(owner.activity);
		int userId = api.getUserId();
		owner.friends = api.getMyFriends(owner.activity, userId, 1, 10, true);
		owner.refreshList();
	}
}
