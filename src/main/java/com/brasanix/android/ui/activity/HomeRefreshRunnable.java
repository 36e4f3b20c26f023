/*
 * Shows the bounce image view and registers a UserInfoCallback as its frame listener, which checks
 * for a default user name.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class HomeRefreshRunnable implements Runnable {
	final BrasaNixHomeActivity activity;

	HomeRefreshRunnable(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
			activity.bounceImageView.setVisibility(View.VISIBLE);
			activity.bounceImageView.setFrameListener(new UserInfoCallback(this));
	}
}
