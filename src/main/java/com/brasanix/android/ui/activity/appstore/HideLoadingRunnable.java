/*
 * Posted to the UI thread to hide the progress bar and wait text; INVISIBLE keeps their layout
 * space.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class HideLoadingRunnable implements Runnable {

    private AppStoreBaseActivity owner;

    HideLoadingRunnable(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    @Override
    public final void run() {
        owner.loadingBar.setVisibility(View.INVISIBLE);
        owner.waitText.setVisibility(View.INVISIBLE);
    }
}
