/*
 * Runnable that makes the dialog's fourth-level spinner visible; Level3LoadTask posts it when
 * places load.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class ShowSpinnerRunnable implements Runnable {

	private LocationSelectorDialog host;
	
	ShowSpinnerRunnable(LocationSelectorDialog host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		host.level4Spinner.setVisibility(View.VISIBLE);
	}
}
