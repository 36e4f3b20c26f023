/*
 * Shows the "no such data" string in the activity's wait text and makes that text visible.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

import com.brasanix.android.R;

final class NoDataRunnable implements Runnable {
    private AppStoreBaseActivity activity;
    private final int messageId;

    NoDataRunnable(AppStoreBaseActivity baseActivity) {
        this.activity = baseActivity;
        // The message id is fixed at construction, so each run shows the same string.
        this.messageId = R.string.no_such_data;
    }

    public final void run() {
        this.activity.waitText.setText(this.messageId);
        this.activity.waitText.setVisibility(View.VISIBLE);
    }
}
