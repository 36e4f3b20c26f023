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
            GenericFriendListActivity.showLoading(activity);
        else
        if(message.what == 2)
            GenericFriendListActivity.hideLoading(activity);
        else
        if(message.what == 3)
            GenericFriendListActivity.showEmpty(activity);
        else
        if(message.what == 4)
            GenericFriendListActivity.hideEmpty(activity);
        else
        if(message.what == 5)
            GenericFriendListActivity.clearLoadState(activity);
    }
}
