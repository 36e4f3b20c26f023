/*
 * Runs a user search (list type 102) on a background thread for the given page and size. It hands
 * the result to the friends screen, or schedules the no-match hint when nothing comes back.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.List;

final class SearchUserLoadThread extends Thread {
   private MyFriendsCallback parent;
   private final int page;
   private final int pageSize;

   SearchUserLoadThread(MyFriendsCallback myFriendsCallback, int page, int pageSize) {
       parent = myFriendsCallback;
       this.page = page;
       this.pageSize = pageSize;
   }

   @Override
   public final void run() {
       try {
           List<TopicDetail> list = parent.activity.loadFriends(102, page,pageSize);
           parent.activity.handler.sendEmptyMessage(3);
           // Progress is hidden (3) and the search bar slid out (10) before the result is checked,
           // so both happen even for an empty result; an exception skips them.
           parent.activity.handler.sendEmptyMessage(10);
           if(list != null && list.size() > 0) {
               parent.activity.userList = list;
               MyFriendsActivity.onListLoaded(parent.activity, true);
           } else {
               // An empty result leaves userList as MyFriendsCallback cleared it.
               parent.activity.showEmptyHintDelayed(R.string.no_search_user);
           }
       } catch (Exception exception) {
           exception.printStackTrace();
       }
   }
}
