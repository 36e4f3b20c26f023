/*
 * Shows the outcome of a follow request on the UI thread. Any result other than "rs_succ" is shown
 * as is in a TipView. On success it flips the topic's sticky flag and reports whether the follow
 * was cancelled or made.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class AttentionResultRunnable implements Runnable {
    private DeleteActionThread request;
    private final String result;

    AttentionResultRunnable(DeleteActionThread request, String result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        // A null result also lands here, so the tip text can be null.
        if (this.result == null || !this.result.equals("rs_succ")) {
            TipView tipView = new TipView(this.request.callback.activity, this.result, 0, 2,
                    this.request.callback.activity.mainFrame);
            tipView.show();
            return;
        }
        String str;
        // The sticky flag serves as the followed state. For example, true becomes false and the
        // tip reports the follow as cancelled.
        if (this.request.callback.topic.isSticky()) {
            this.request.callback.topic.setSticky(false);
            str = "已取消关注。";
        } else {
            this.request.callback.topic.setSticky(true);
            str = "关注成功!";
        }
        TipView tipView = new TipView(this.request.callback.activity, str, 1, 1,
                this.request.callback.activity.mainFrame);
        tipView.show();
    }
}
