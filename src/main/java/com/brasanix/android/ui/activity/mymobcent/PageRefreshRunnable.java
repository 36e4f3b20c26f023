package com.brasanix.android.ui.activity.mymobcent;

/**
 * Posted to run once the tab switch animation has finished.
 */
final class PageRefreshRunnable implements Runnable {

	private DownloadTabAnimationListener owner;

	PageRefreshRunnable(DownloadTabAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.activity.reloadMsgs();
	}
}
