/*
 * Carries the activity, topic and handler for sending a message. Each text from the words dialog
 * starts a new SendMessageThread. Two results in a row therefore run two sends at once.
 */
package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.WordsDialog;

public final class SendMessageCallback implements StringCallback {
    BaseActivity activity;

    TopicDetail topic;

    Handler handler;

    WordsDialog progressDialog;

    public SendMessageCallback(BaseActivity activity, TopicDetail topic, Handler handler) {
        this.topic = topic;
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * The words dialog is kept here so that the send thread can reach it through this callback.
     */
    public final void setDialog(WordsDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(String result) {
        SendMessageThread thread = new SendMessageThread(this, result);
        thread.start();
    }
}
