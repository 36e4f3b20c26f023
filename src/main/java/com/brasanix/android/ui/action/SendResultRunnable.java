/*
 * Reports on the UI thread whether a message entered the send queue. On failure it shows a retry
 * tip and sets the topic's sticky flag. On success it starts the activity's publish queue before
 * showing the confirmation.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class SendResultRunnable implements Runnable {
    private SendMessageThread thread;
    private final boolean success;

    SendResultRunnable(SendMessageThread thread, boolean success) {
        this.thread = thread;
        this.success = success;
    }

    @Override
    public final void run() {
        if (!success) {
            new TipView(this.thread.callback.activity, "发送失败，请重试!", 0, 2, this.thread.callback.activity.mainFrame)
                    .show();
            this.thread.callback.topic.setSticky(true);
            return;
        }
        // The queue is started first, so the tip only appears once sending is under way.
        this.thread.callback.activity.startPublishQueue();
        new TipView(this.thread.callback.activity, "已成功进入发送队列!", 1, 1, this.thread.callback.activity.mainFrame).show();
    }
}
