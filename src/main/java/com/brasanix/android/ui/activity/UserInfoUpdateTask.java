/*
 * Runnable that fills the message box text views from the activity's current item, then marks that
 * item's private message as read.
 */
package com.brasanix.android.ui.activity;

import com.brasanix.android.db.BrasanixDbManager;

final class UserInfoUpdateTask implements Runnable {
    private BaseActivity activity;

    UserInfoUpdateTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The views take the signature, location and nickname fields in that order.
        activity.msgTitleText.setText(activity.currentItem.getSignature());
        activity.msgTimeText.setText(activity.currentItem.getLocation());
        activity.msgBodyText.setText(activity.currentItem.getNickname());
        BrasanixDbManager dbManager = BrasanixDbManager.getInstance(activity);
        // The item is marked read only after its text is shown.
        dbManager.updateUserPrivateMsgRead(activity.currentItem);
    }
}
