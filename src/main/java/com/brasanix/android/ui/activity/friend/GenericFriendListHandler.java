/*
 * Maps the load threads' message codes to GenericFriendListActivity actions on the handler's own
 * thread: 1 sets up the adapter, 2 refreshes it, 3 hides progress, 4 shows progress and 5 shows
 * the empty hint. Any other code is ignored.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Handler;
import android.os.Message;

final class GenericFriendListHandler extends Handler {
    private GenericFriendListActivity activity;

    GenericFriendListHandler(GenericFriendListActivity genericFriendListActivity) {
        activity = genericFriendListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if(message.what == 1)
            GenericFriendListActivity.setupAdapter(activity);
        else
        if(message.what == 2)
            GenericFriendListActivity.refreshAdapter(activity);
        else
        if(message.what == 3)
            GenericFriendListActivity.hideProgress(activity);
        else
        if(message.what == 4)
            GenericFriendListActivity.showProgress(activity);
        else
        if(message.what == 5)
            GenericFriendListActivity.showEmptyHint(activity);
    }
}
