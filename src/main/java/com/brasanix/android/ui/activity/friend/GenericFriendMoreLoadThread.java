/*
 * Fetches a further page of the generic friend list on a background thread. It merges the page
 * into a copy of userList, then publishes the copy through sendLoadedMessage.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.ArrayList;
import java.util.List;

final class GenericFriendMoreLoadThread extends Thread {
    private GenericFriendListActivity activity;
    private final int page;
    private final int pageSize;

    GenericFriendMoreLoadThread(GenericFriendListActivity genericFriendListActivity, int page,int pageSize) {
        activity = genericFriendListActivity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {
        List<TopicDetail> list = activity.loadFriends(page,pageSize);
        // A copy is changed; message 2 hands it to the adapter on the screen's thread.
        List users = new ArrayList(activity.userList);
        if(list != null && list.size() > 0) {
            // The current last entry is dropped before appending, so 11 items plus a page of 10
            // gives 20.
            users.remove(-1 + users.size());
            users.addAll(list);
        } else
        if(users.size() > 0)
            users.remove(-1 + users.size());
        activity.userList = users;
        GenericFriendListActivity.sendLoadedMessage(activity);
    }
}
