package com.brasanix.android.ui.action;

import android.content.Context;
import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.callback.Startable;

/**
 * Adds a status to the user's favourites. AddFavoriteThread runs the request and posts the toast
 * and the result tip to the handler. Each execute sends the request again.
 */
public final class FavoriteRequest implements Startable
{
    final int userId;

    final int itemId;

    final Handler handler;

    final BaseActivity activity;

    final Context context;

    public FavoriteRequest(int userId, int statusId, Handler handler, BaseActivity activity) {
        this.userId = userId;
        this.itemId = statusId;
        this.handler = handler;
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public final void execute() {
        new AddFavoriteThread(this).start();
    }
}
