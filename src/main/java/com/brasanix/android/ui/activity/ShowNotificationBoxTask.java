/*
 * Runnable that shows the notification box and its new-message text and image, then marks the box
 * as shown.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class ShowNotificationBoxTask implements Runnable {
    private BaseActivity activity;

    ShowNotificationBoxTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.noticeMsgBox.setVisibility(View.VISIBLE);
        activity.newMsgActionText.setVisibility(View.VISIBLE);
        activity.newMsgActionImage.setVisibility(View.VISIBLE);
        // HideNotificationBoxTask writes the matching hidden tag.
        activity.noticeMsgBox.setTag("NOTIFICATION_BOX_IS_SHOWN");
    }
}
