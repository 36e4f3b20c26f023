/*
 * Delayed step of fetch-more: asks the adapter's StateChangeListener for the page at position,
 * with page size 10 and down set to false.
 */
package com.brasanix.android.ui.activity.comment.list;

final class FetchMoreRunnable implements Runnable {
	private FetchMoreClickListener listener;
	private final int position;

	FetchMoreRunnable(FetchMoreClickListener fetchMoreClickListener, int i) {
		this.listener = fetchMoreClickListener;
		this.position = i;
	}

	@Override
	public final void run() {
		listener.adapter.callback2.onStateChanged(position, 10, false);
	}
}
