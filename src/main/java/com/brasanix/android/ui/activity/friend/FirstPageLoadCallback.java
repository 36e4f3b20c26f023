/*
 * First-page load trigger for the friends screen. It empties userList, has the handler rebuild the
 * adapter, then starts a FriendListLoadThread for the given page.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.ArrayList;

final class FirstPageLoadCallback implements StateChangeListener {
    final MyFriendsActivity activity;

    FirstPageLoadCallback(MyFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(int page, int pageSize, boolean flag) {
       // An existing list is cleared in place rather than replaced, so an adapter still holding it
       // also sees it empty.
       if(activity.userList == null)
         activity.userList = new ArrayList();
       else
         activity.userList.clear();
       // Message 5 maps to setupAdapter in MyFriendsHandler, so the adapter is rebuilt around the
       // emptied list before loading begins.
       activity.handler.sendEmptyMessage(5);
       new FriendListLoadThread(this, page).start();
    }
}
