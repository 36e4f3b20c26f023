/*
 * Runs the comment-post outcome on the detail activity after a DetailReplyThread finishes. The
 * comment dialog closes either way; failure shows a retry tip, and success starts the publish
 * queue, shows a success tip and refreshes the comment list.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.widget.menu.TipView;

final class CommentResultRunnable implements Runnable {
    private DetailReplyThread owner;
    private final boolean success;
    private final ForumInfo comment;

    CommentResultRunnable(DetailReplyThread thread, boolean success,
            ForumInfo comment) {
        this.owner = thread;
        this.success = success;
        this.comment = comment;
    }

    public final void run() {
        // The dialog is dismissed before branching, so it never stays open after a failed post.
        this.owner.activity.commentDialog.dismiss();
        if (!this.success)
            new TipView(this.owner.activity, "评论失败，请重试!", 0, 2,
                    this.owner.activity.mainFrame).show();
        else {
            this.owner.activity.startPublishQueue();
            new TipView(this.owner.activity, "评论成功!", 1, 1,
                    this.owner.activity.mainFrame).show();
            // Inserting at index 0 puts the new comment first before updateComments(false) redraws
            // the list.
            this.owner.activity.appInfo.getComments().add(0, this.comment);
            this.owner.activity.updateComments(false);
        }
    }
}
