/*
 * Loads one page of the friends list for the current listType on a background thread. Page 1
 * starts over with a fresh userList, and a later page replaces the list's last entry with the new
 * data. An empty later page just drops that entry. onListLoaded is told whether this was a
 * first-page load.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.ArrayList;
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
        // Page 1 resets the screen: the adapter is rebuilt around an empty list (5) and progress
        // is shown (4).
        if(page == 1) {
            flag = true;
            activity.userList = new ArrayList();
            activity.handler.sendEmptyMessage(5);
            activity.handler.sendEmptyMessage(4);
        }
        List<TopicDetail> list = activity.loadFriends(activity.listType, page, pageSize);
        // Progress is hidden (3) only in this branch; the other outcomes do not send it.
        if(list != null && list.size() > 0 && page == 1) {
            activity.userList = list;
            activity.handler.sendEmptyMessage(3);
        } else
        if(list != null && list.size() > 0) {
            // Drop the trailing paging item of a copy before appending the next page; message 2
            // hands the copy to the adapter on the screen's thread.
            List users = new ArrayList(activity.userList);
            users.remove(-1 + users.size());
            users.addAll(list);
            activity.userList = users;
        } else
        if(activity.userList != null && activity.userList.size() > 0) {
            List users = new ArrayList(activity.userList);
            users.remove(-1 + users.size());
            activity.userList = users;
        }
        MyFriendsActivity.onListLoaded(activity, flag);
    }
}
