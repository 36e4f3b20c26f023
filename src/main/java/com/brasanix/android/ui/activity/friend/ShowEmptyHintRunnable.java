/*
 * Shows a screen's wait text with the given string resource. It changes views, so it must run on
 * the UI thread.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

final class ShowEmptyHintRunnable implements Runnable {
    private BaseUserActivity activity;
    private final int textResId;

    ShowEmptyHintRunnable(BaseUserActivity baseUserActivity, int resId) {
        activity = baseUserActivity;
        textResId = resId;
    }

    @Override
    public final void run() {
        activity.waitText.setText(textResId);
        activity.waitText.setVisibility(View.VISIBLE);
    }
}
