package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.WordsDialog;

/**
 * Carries the status id (as text) and its root id (as rank, -1 for none). Each dialog result
 * starts a UserActionThread with that text.
 */
public final class UserActionCallback implements StringCallback {
    BaseActivity activity;

    String text;

    int rank;

    Handler handler;

    WordsDialog progressDialog;

    public UserActionCallback(BaseActivity activity, int userId, int type, Handler handler) {
        this.text = String.valueOf(userId);
        this.rank = type;
        this.activity = activity;
        this.handler = handler;
    }

    public final void setDialog(WordsDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(String result) {
        UserActionThread t = new UserActionThread(this, result);
        t.start();
    }
}
