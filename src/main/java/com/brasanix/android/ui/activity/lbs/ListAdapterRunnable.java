/*
 * Shows lifeItems on the life list. It hides the wait views, then creates and attaches a
 * LifeListAdapter the first time, or gives the existing adapter the list and notifies it.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.ui.activity.lbs.adapter.LifeListAdapter;

final class ListAdapterRunnable implements Runnable {

	private LBSLifeListActivity activity;
	
	ListAdapterRunnable(LBSLifeListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.hideWaitViews();

		if (activity.lifeAdapter == null) {
			activity.lifeAdapter = new LifeListAdapter(activity, activity.lifeItems, activity);
			activity.lifeListView.setAdapter(activity.lifeAdapter);
		} else {
			activity.lifeAdapter.setItems(activity.lifeItems);
			activity.lifeAdapter.notifyDataSetInvalidated();
			activity.lifeAdapter.notifyDataSetChanged();
		}
	}

}
