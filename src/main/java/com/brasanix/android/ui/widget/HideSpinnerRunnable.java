/*
 * Runnable that makes the dialog's fourth-level spinner invisible while keeping its layout space;
 * Level3LoadTask posts it when no places load.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class HideSpinnerRunnable implements Runnable {

	private LocationSelectorDialog host;
	
	HideSpinnerRunnable(LocationSelectorDialog host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		host.level4Spinner.setVisibility(View.INVISIBLE);
	}
}
