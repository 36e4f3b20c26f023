/*
 * Hides the activity's progress bar and wait text. Because it uses INVISIBLE rather than GONE, the
 * layout space of both views stays reserved.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;

final class HideViewsRunnable implements Runnable {
	
	private LBSBaseActivity activity;

	HideViewsRunnable(LBSBaseActivity parent) {
		activity = parent;
	}

	public final void run() {
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.waitText.setVisibility(View.INVISIBLE);
	}
}
