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
			// Page 1 empties the shown list and brings the spinner back before fetching.
			if (pageIndex == 1) {
				if(owner.friends != null) {
					owner.friends.clear();
				}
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
			if (addFriends.size() > 0 && pageIndex == 1) {
				// Dropping the adapter makes RefreshFriendsTask build a new one for the new list.
				owner.friendAdapter = null;
				owner.friends = addFriends;
			} else if (addFriends.size() > 0) {
				// The last entry is removed before appending: 11 entries plus 10 new give 20.
				owner.friends.remove(owner.friends.size() - 1);
				owner.friends.addAll(addFriends);
			} else if (owner.friends.size() > 0) {
				owner.friends.remove(owner.friends.size() - 1);
			}

			owner.refreshList();
		}
	}

}
