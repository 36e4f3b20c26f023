package com.brasanix.android.ui.dialog.callback;

import android.os.Handler;

import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.callback.Startable;

/**
 * Run when the home screen's location dialog is confirmed: the known address is dropped, so the
 * location is looked up again and shown on the home screen.
 */
public final class ActionDialogCallback implements Startable {

    private BrasaNixHomeActivity activity;

    private Handler handler;

    public ActionDialogCallback(BrasaNixHomeActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void execute() {
        if (SharedInstanceHolder.sharedService != null) {
            SharedInstanceHolder.sharedService.setData("");
        }
        // updateLocation posts its progress and result to the activity's handler.
        BrasaNixHomeActivity.updateLocation(activity);
    }
}
