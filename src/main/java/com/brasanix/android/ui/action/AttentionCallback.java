package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.WordsDialog;

/**
 * Carries the user that a status is said to. Each result from the words dialog starts its own
 * PublishThread, which queues the text as a status to that user.
 */
public final class AttentionCallback implements StringCallback {
    BaseActivity activity;

    TopicDetail topic;

    Handler handler;

    WordsDialog progressDialog;

    public AttentionCallback(BaseActivity activity, TopicDetail topic, Handler handler) {
        this.topic = topic;
        this.activity = activity;
        this.handler = handler;
    }

    public final void setDialog(WordsDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(String result) {
        PublishThread t = new PublishThread(this, result);
        t.start();
    }
}
