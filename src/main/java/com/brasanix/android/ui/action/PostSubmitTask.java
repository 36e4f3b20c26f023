/*
 * Collects the parameters of a post or reply through setters and, on execute(), starts a
 * PostSubmitThread that reads the package-private fields.
 */
package com.brasanix.android.ui.action;

import android.app.Dialog;
import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.Startable;

public final class PostSubmitTask implements Startable {

    int type;

    TopicDetail topic;

    int boardId;

    String content;

    Dialog progressDialog;

    Handler handler;

    BaseActivity activity;

    /**
     * Each call starts its own thread. The topic, handler and activity must be set first, because
     * the thread dereferences all three.
     */
    @Override
    public final void execute() {
        PostSubmitThread t = new PostSubmitThread(this);
        t.start();
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setDialog(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public final void setTopic(TopicDetail topic) {
        this.topic = topic;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
