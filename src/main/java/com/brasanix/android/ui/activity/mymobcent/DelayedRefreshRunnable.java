package com.brasanix.android.ui.activity.mymobcent;

/**
 * Posted to the handler to run once the tab switch animation has finished.
 */
final class DelayedRefreshRunnable implements Runnable {

	private SettingsLeftAnimationListener owner;

	DelayedRefreshRunnable(SettingsLeftAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.activity.loadSettings();
	}
}
