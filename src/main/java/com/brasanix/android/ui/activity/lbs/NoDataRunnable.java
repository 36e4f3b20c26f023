/*
 * Replaces the wait text with the no-such-data string and makes it visible. The message id is
 * fixed in the constructor.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;

import com.brasanix.android.R;

final class NoDataRunnable implements Runnable {
	
	private LBSBaseActivity activity;
	
	private final int messageId;
	
	NoDataRunnable (LBSBaseActivity activity) {
		this.activity = activity;
		this.messageId = R.string.no_such_data;
	}

	@Override
	public final void run() {
		activity.waitText.setText(messageId);
		activity.waitText.setVisibility(View.VISIBLE);
	}
}
