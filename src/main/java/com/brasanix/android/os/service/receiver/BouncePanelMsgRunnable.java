/*
 * Runs on the receiver's UI handler to switch the notification panel into message mode. It sets
 * the message background, tags the image CURRENT_TYPE_MSG and shows the unread message count as
 * text.
 */
package com.brasanix.android.os.service.receiver;

import com.brasanix.android.R;

final class BouncePanelMsgRunnable implements Runnable {
    private BouncePanelServerNotificationReceiver receiver;
    private final int count;

    BouncePanelMsgRunnable(BouncePanelServerNotificationReceiver receiver, int count) {
        this.receiver = receiver;
        this.count = count;
    }

    @Override
    public final void run() {
        receiver.activity.newMsgActionImage.setBackgroundResource(R.drawable.msg_pop_button4_n);
        receiver.activity.newMsgActionImage.setTag("CURRENT_TYPE_MSG");
        receiver.activity.newMsgActionText.setText(count + "");
    }
}
