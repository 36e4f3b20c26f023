/*
 * Search callback for the friends screen. onStateChanged clears userList, rebuilds the adapter and
 * shows progress, then starts a SearchUserLoadThread for the requested page and size. The setters
 * store the keyword and search mode on the screen.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.ArrayList;

public final class MyFriendsCallback implements StateChangeListener {
    final MyFriendsActivity activity;

    public MyFriendsCallback(MyFriendsActivity myFriendsActivity) {
        activity = myFriendsActivity;
    }

    /**
     * Message 10 maps to slideOutSearchBar in MyFriendsHandler.
     */
    public final void sendLoadDoneMessage() {
        activity.handler.sendEmptyMessage(10);
    }

    @Override
    public final void onStateChanged(int page, int pageSize, boolean flag) {
        if(activity.userList == null)
            activity.userList = new ArrayList();
        else
            activity.userList.clear();
        // Message 5 rebuilds the adapter around the cleared list before progress (4) is shown.
        activity.handler.sendEmptyMessage(5);
        activity.handler.sendEmptyMessage(4);
        
        new SearchUserLoadThread(this, page, pageSize).start();
    }

    /**
     * This writes straight into the screen's field and is read by whatever later uses
     * searchKeyword.
     */
    public final void setSearchKeyword(String s) {
        activity.searchKeyword = s;
    }

    public final void setSearchFlag(boolean flag) {
        activity.searchMode = flag;
    }
}
