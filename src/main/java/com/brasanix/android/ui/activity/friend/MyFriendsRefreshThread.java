package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.List;

final class MyFriendsRefreshThread extends Thread {
    private MyFriendsActivity activity;
    private final int page;
    private final int pageSize;

    MyFriendsRefreshThread(MyFriendsActivity activity,int page, int pageSize) {
        this.activity = activity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {
        boolean flag = false;
        if(page == 1) {
            flag = true;
            if(activity.userList != null)
                activity.userList.clear();
            activity.handler.sendEmptyMessage(5);
            activity.handler.sendEmptyMessage(4);
        }
        List<TopicDetail> list = activity.loadFriends(activity.listType, page, pageSize);
        if(list != null && list.size() > 0 && page == 1) {
            activity.userList = list;
            activity.handler.sendEmptyMessage(3);
        } else
        if(list != null && list.size() > 0) {
            // Drop the trailing paging item before appending the next page.
            activity.userList.remove(-1 + activity.userList.size());
            activity.userList.addAll(list);
        } else
        if(activity.userList != null && activity.userList.size() > 0)
            activity.userList.remove(-1 + activity.userList.size());
        MyFriendsActivity.onListLoaded(activity, flag);
    }
}
