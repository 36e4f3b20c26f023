/*
 * Shows the friend dialog's current list. With no adapter it builds one and attaches it to the
 * list view; otherwise it gives the list to the existing adapter and notifies it. FriendLoadThread
 * nulls the adapter for a fresh page 1, which forces a new one.
 */
package com.brasanix.android.ui.widget;

import com.brasanix.android.ui.widget.actions.UserListAdapter;

final class RefreshFriendsTask implements Runnable {

	private FriendListDialog owner;
	
	RefreshFriendsTask(FriendListDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void run() {
		if (owner.friendAdapter == null) {
			owner.friendAdapter = new UserListAdapter(owner.activity,
					owner.friends, owner, owner.handler);
			owner.friendList.setAdapter(owner.friendAdapter);
		} else {
			owner.friendAdapter.setUsers(owner.friends);
			owner.friendAdapter.notifyDataSetInvalidated();
			owner.friendAdapter.notifyDataSetChanged();
		}
	}

}
