/*
 * Loads page 1 of the generic friend list, page size 10, off the UI thread. It then hides progress
 * and either publishes the list or asks the handler for the empty hint.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.List;

final class GenericFriendInitLoadThread extends Thread {
    private GenericFriendListActivity activity;

    GenericFriendInitLoadThread(GenericFriendListActivity genericFriendListActivity) {
        activity = genericFriendListActivity;
    }

    @Override
    public final void run() {
        try {
            List<TopicDetail> list = activity.loadFriends(1, 10);
            // Message 3 maps to hideProgress in GenericFriendListHandler and is sent before the
            // result is checked.
            activity.handler.sendEmptyMessage(3);
            if (list != null && list.size() > 0) {
                activity.userList = list;
                GenericFriendListActivity.sendLoadedMessage(activity);
            } else {
                activity.handler.sendEmptyMessage(5);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // On failure, progress is still hidden and the empty hint (5) shown, the same as for
            // an empty result.
            activity.handler.sendEmptyMessage(3);
            activity.handler.sendEmptyMessage(5);
        }
    }
}
