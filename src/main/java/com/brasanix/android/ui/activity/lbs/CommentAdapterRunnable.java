/*
 * Binds the detail screen's photo list to its comment list view. On the first run it creates the
 * adapter; later runs give the same adapter the current list and notify it.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.ui.activity.comment.list.CommentListAdapter;

final class CommentAdapterRunnable implements Runnable {
	
	private LBSLifeDetailActivity activity;
	
	CommentAdapterRunnable(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Only the first call builds and attaches an adapter, so the view keeps a single adapter
		// for later refreshes.
		if (activity.commentAdapter == null) {
			activity.commentAdapter = new CommentListAdapter(activity, activity.lifeDetailInfo.getPhotos(), activity, activity.getUiHandler());
			activity.commentListView.setAdapter(activity.commentAdapter);
		} else {
			activity.commentAdapter.setItems(activity.lifeDetailInfo.getPhotos());
			activity.commentAdapter.notifyDataSetInvalidated();
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
}
