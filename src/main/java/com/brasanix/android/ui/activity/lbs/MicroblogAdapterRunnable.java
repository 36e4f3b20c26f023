/*
 * Shows eventList on the events screen. It hides the wait views, then builds a
 * MicroblogListAdapter and attaches it to listView the first time, or passes the list to setData
 * and notifies the adapter.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;

final class MicroblogAdapterRunnable implements Runnable {
	
	private LBSFriendsEventsActivity activity;
	
	MicroblogAdapterRunnable(LBSFriendsEventsActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.hideWaitViews();
		
		if (activity.microblogAdapter == null) {
			activity.microblogAdapter = new MicroblogListAdapter(activity, activity.eventList, activity, activity.mainHandler);
			activity.listView.setAdapter(activity.microblogAdapter);
		} else {
			activity.microblogAdapter.setData(activity.eventList);
			activity.microblogAdapter.notifyDataSetInvalidated();
			activity.microblogAdapter.notifyDataSetChanged();
		}
	}
}
