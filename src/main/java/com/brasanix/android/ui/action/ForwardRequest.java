package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.callback.Startable;

/**
 * Reposts a status for the local user. ForwardThread runs the request and posts the toast and the
 * result tip to the handler. Each execute sends the request again.
 */
public final class ForwardRequest implements Startable
{
    final BaseActivity activity;

    final int statusId;

    final Handler handler;

    public ForwardRequest(BaseActivity activity, int statusId, Handler handler) {
        this.activity = activity;
        this.statusId = statusId;
        this.handler = handler;
    }

    @Override
    public final void execute() {
        new ForwardThread(this).start();
    }
}
