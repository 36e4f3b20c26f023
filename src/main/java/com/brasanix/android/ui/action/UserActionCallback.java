package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.WordsDialog;

/**
 * Carries the target user and action type. Each dialog result starts a UserActionThread with that
 * text.
 */
public final class UserActionCallback implements StringCallback {
    BaseActivity activity;

    int userId;

    int type;

    Handler handler;

    WordsDialog wordsDialog;

    public UserActionCallback(BaseActivity activity, int userId, int type, Handler handler) {
        this.userId = userId;
        this.type = type;
        this.activity = activity;
        this.handler = handler;
    }

    public final void setWordsDialog(WordsDialog wordsDialog) {
        this.wordsDialog = wordsDialog;
    }

    @Override
    public final void onResult(String result) {
        UserActionThread t = new UserActionThread(this, result);
        t.start();
    }
}
