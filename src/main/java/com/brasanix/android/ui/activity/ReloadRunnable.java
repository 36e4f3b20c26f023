package com.brasanix.android.ui.activity;

/**
 * Queued before a reload of the home data: hides the user info and shows the loading indicator
 * until HomeActivityInitializer fills the screen again.
 */
final class ReloadRunnable implements Runnable {
	private BrasaNixHomeActivity activity;

	ReloadRunnable(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		BrasaNixHomeActivity.hideUserInfo(activity);
		activity.showLoading();
	}
}
