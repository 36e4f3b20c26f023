package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.callback.Startable;

/**
 * Removes the favourite mark of the status shown in the detail screen. CancelFavoriteRequestThread
 * sends itemId (the user's id) and type (the mark id), and on success the screen offers adding
 * again.
 */
public final class CancelFavoriteParams implements Startable
{
    final int itemId;

    final int type;

    final Handler handler;

    final MicroblogDetailActivity activity;

    public CancelFavoriteParams(int userId, int markId, Handler handler,
            MicroblogDetailActivity activity) {
        this.itemId = userId;
        this.type = markId;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        new CancelFavoriteRequestThread(this).start();
    }
}
