/*
 * Posts a message off the UI thread. It posts a sending runnable, sends the content through
 * SnsApiClient, then posts the success or failure runnable depending on the reply.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.service.ContentService;
import com.brasanix.android.heartbeat.SnsApiClient;

final class PostSubmitThread extends Thread {
    final PostSubmitTask task;

    PostSubmitThread(PostSubmitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.handler.post(new PostSendingRunnable(this));
        ContentService service = new SnsApiClient(this.task.activity);
        // The topic's title stands in when the forum name is null. For example, forum null and
        // title "News" sends "News".
        String forumName = this.task.topic.getForumName() == null ? this.task.topic.getTitle()
                : this.task.topic.getForumName();
        String rs = service.sendMessage(this.task.boardId, this.task.content, this.task.topic.getTopicId(),
                forumName, this.task.type, this.task.activity);
        // Only the exact reply "rs_succ" counts as success. A null reply is treated as failure.
        if (rs == null || !rs.equals("rs_succ")) {
            this.task.handler.post(new PostFailedRunnable(this));
        } else {
            this.task.handler.post(new PostSucceededRunnable(this));
        }
    }
}
