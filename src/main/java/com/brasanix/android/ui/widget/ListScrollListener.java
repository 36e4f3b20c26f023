/*
 * Scroll listener that, on each scroll callback, asks the owner's adapter to fade out whichever
 * item the adapter reports as fading.
 */
package com.brasanix.android.ui.widget;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {

	private ChatHistoryDialog owner;
	
	ListScrollListener(ChatHistoryDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The null check covers scroll callbacks that arrive while the owner has no adapter;
		// changes of scroll state are ignored.
		if (owner.adapter != null)  owner.adapter.fadeOutItem(owner.adapter.getFadingItem());
	}
}
