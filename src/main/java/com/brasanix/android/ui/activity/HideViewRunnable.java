/*
 * Hides the activity's fillSpaceBox with INVISIBLE, so its layout space stays reserved.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class HideViewRunnable implements Runnable {
	private BaseActivity activity;

	HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.fillSpaceBox.setVisibility(View.INVISIBLE);
	}
}
