/*
 * Replaces the history screen's loading text with the no-data string and makes it visible; the
 * load threads post it to the UI handler because it changes a view.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;

import com.brasanix.android.R;

/**
 * Displays the no data message on the download history screen.
 */
final class NoDataMessageRunnable implements Runnable {

	private MyBrasaNixDownloadHistoryActivity activity;
	private final int messageResId;

	NoDataMessageRunnable(MyBrasaNixDownloadHistoryActivity activity) {
		this.activity = activity;
		messageResId = R.string.no_such_data;
	}

	@Override
	public final void run() {
		activity.loadingText.setText(messageResId);
		activity.loadingText.setVisibility(View.VISIBLE);
	}
}
