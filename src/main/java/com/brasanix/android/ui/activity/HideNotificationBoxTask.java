/*
 * Runnable that hides the notification box and its new-message text and image, then marks the box
 * with a hidden tag.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class HideNotificationBoxTask implements Runnable {
    private BaseActivity activity;

    HideNotificationBoxTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.noticeMsgBox.setVisibility(View.INVISIBLE);
        activity.newMsgActionText.setVisibility(View.INVISIBLE);
        activity.newMsgActionImage.setVisibility(View.INVISIBLE);
        // The string tag records the box's state; ShowNotificationBoxTask writes the matching
        // shown tag.
        activity.noticeMsgBox.setTag("NOTIFICATION_BOX_IS_HIDDEN");
    }
}
