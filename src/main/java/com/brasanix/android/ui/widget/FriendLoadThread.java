package com.brasanix.android.ui.widget;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.ArrayList;
import java.util.List;

final class FriendLoadThread extends Thread {

	private final int pageIndex;
	private final int pageSize;
	private FriendListDialog owner;
	private final boolean refresh;

	private static final Object LOAD_LOCK = new Object();
	
	FriendLoadThread(FriendListDialog dialog, int pi, int ps, boolean r) {
		owner = dialog;
		pageIndex = pi;
		pageSize = ps;
		refresh = r;
	}
	
	@Override
	public void run() {
		synchronized (LOAD_LOCK) {
			// Page 1 puts an empty list in place of the shown one and brings the spinner back
			// before fetching. The shown list is never changed here: RefreshFriendsTask hands each
			// new list to the adapter on the screen's thread.
			if (pageIndex == 1) {
				owner.friends = new ArrayList();
				owner.refreshList();
				owner.showLoading();
			}
			
			ApiService api = new ApiServiceImpl(owner.activity);
			int userId = api.getUserId();
			
			
			List addFriends = new ArrayList();
			// An empty list always fetches with the flag false. Otherwise the caller's refresh flag is
			// used.
			if (owner.friends.isEmpty()) {
				addFriends.addAll(api.getMyFriends(owner.activity, userId,
						pageIndex, pageSize, false));
			} else {
				addFriends.addAll(api.getMyFriends(owner.activity, userId,
						pageIndex, pageSize, refresh));
			}
			List friends = new ArrayList(owner.friends);
			if (addFriends.size() > 0 && pageIndex == 1) {
				// Dropping the adapter makes RefreshFriendsTask build a new one for the new list.
				owner.friendAdapter = null;
				friends = addFriends;
			} else if (addFriends.size() > 0) {
				// The last entry of a copy is removed before appending: 11 entries plus 10 new
				// give 20.
				friends.remove(friends.size() - 1);
				friends.addAll(addFriends);
			} else if (friends.size() > 0) {
				friends.remove(friends.size() - 1);
			}
			owner.friends = friends;

			owner.refreshList();
		}
	}

}
