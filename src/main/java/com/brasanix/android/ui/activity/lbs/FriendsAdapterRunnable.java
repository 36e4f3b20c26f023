/*
 * Shows friendList on the screen. It hides the wait views, then creates and attaches a
 * UserListAdapter the first time, or gives the existing adapter the new list and notifies it.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.ui.activity.friend.adapter.UserListAdapter;

final class FriendsAdapterRunnable implements Runnable {

	private LBSFriendsEventsActivity activity;
	
	FriendsAdapterRunnable(LBSFriendsEventsActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.hideWaitViews();
		
		if (activity.friendAdapter == null) {
			activity.friendAdapter = new UserListAdapter(activity, activity.friendList, activity, activity.mainHandler);
			activity.listView.setAdapter(activity.friendAdapter);
		} else {
			activity.friendAdapter.setItems(activity.friendList);
			activity.friendAdapter.notifyDataSetInvalidated();
			activity.friendAdapter.notifyDataSetChanged();
		}
	}

}
