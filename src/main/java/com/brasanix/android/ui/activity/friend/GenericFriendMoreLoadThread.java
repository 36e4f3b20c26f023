package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.activity.model.TopicDetail;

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
        if(list != null && list.size() > 0) {
            activity.userList.remove(-1 + activity.userList.size());
            activity.userList.addAll(list);
        } else
        if(activity.userList.size() > 0)
            activity.userList.remove(-1 + activity.userList.size());
        GenericFriendListActivity.sendLoadedMessage(activity);
    }
}
