/*
 * Posted to the UI thread to reset the wait text to the "please wait" string and show it with the
 * progress bar.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {

    private AppStoreBaseActivity owner;

    ShowLoadingRunnable(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

	@Override
	public final void run() {
        owner.waitText.setText(com.brasanix.android.R.string.pls_wait);
        owner.loadingBar.setVisibility(View.VISIBLE);
        owner.waitText.setVisibility(View.VISIBLE);
    }
}
