/*
 * Runnable that makes the activity's fill space box visible, reaching the activity through the
 * start animation listener it holds.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class ShowBannerTask implements Runnable {
	private ActivityStartAnimationListener host;
	ShowBannerTask(ActivityStartAnimationListener actListener) {
		this.host = actListener;
	}

    @Override
    public final void run() {
        host.activity.fillSpaceBox.setVisibility(View.VISIBLE);
    }
}
