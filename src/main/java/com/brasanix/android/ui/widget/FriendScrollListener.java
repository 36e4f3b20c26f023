/*
 * Fades out the adapter's selected row on every scroll callback of the friend list. It does
 * nothing while the adapter is still null, before the first page has arrived.
 */
package com.brasanix.android.ui.widget;

import android.widget.AbsListView;

final class FriendScrollListener implements AbsListView.OnScrollListener {

	private FriendListDialog owner;
	
	FriendScrollListener(FriendListDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (owner.friendAdapter != null) {
			owner.friendAdapter.fadeOutHolder(owner.friendAdapter.getSelectedHolder());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
