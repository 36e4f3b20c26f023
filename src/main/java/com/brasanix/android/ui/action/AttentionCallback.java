package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.WordsDialog;

/**
 * Carries the topic for a follow or unfollow request. Each result from the words dialog starts its
 * own AttentionThread.
 */
public final class AttentionCallback implements StringCallback {
    BaseActivity activity;

    TopicDetail topic;

    Handler handler;

    WordsDialog wordsDialog;

    public AttentionCallback(BaseActivity activity, TopicDetail topic, Handler handler) {
        this.topic = topic;
        this.activity = activity;
        this.handler = handler;
    }

    public final void setWordsDialog(WordsDialog wordsDialog) {
        this.wordsDialog = wordsDialog;
    }

    @Override
    public final void onResult(String result) {
        AttentionThread t = new AttentionThread(this, result);
        t.start();
    }
}
