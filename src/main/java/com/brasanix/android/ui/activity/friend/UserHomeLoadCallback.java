/*
 * Starts a user home load: both userList and microblogList are emptied, handler codes 5 and 4 are
 * sent, and a UserHomeLoadThread is started for the page and size given.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.ArrayList;

final class UserHomeLoadCallback implements StateChangeListener {
    final UserHomeActivity activity;

    UserHomeLoadCallback(UserHomeActivity userHomeActivity) {
        activity = userHomeActivity;
    }

    @Override
    public final void onStateChanged(int page, int pageSize, boolean flag) {
        // Existing lists are cleared in place and missing ones created, so neither is null once
        // the thread starts.
        if(activity.userList == null)
            activity.userList = new ArrayList();
        else
            activity.userList.clear();
        if(activity.microblogList == null)
            activity.microblogList = new ArrayList();
        else
            activity.microblogList.clear();
        // Both lists are emptied whatever the page type, so switching tabs never leaves rows from
        // the other list.
        activity.handler.sendEmptyMessage(5);
        activity.handler.sendEmptyMessage(4);
        new UserHomeLoadThread(this, page, pageSize).start();
    }
}
