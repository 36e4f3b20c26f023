/*
 * Dispatches message codes from the friends screen's threads and listeners to MyFriendsActivity on
 * the handler's thread, so the views change only there. Codes 1 and 5 both set up the adapter, 2
 * refreshes it, 3 and 4 hide and show progress. Codes 6 to 10 slide in, show, hide, slide in again
 * and slide out the search bar, and 11 and 12 show and hide the nav buttons. Unknown codes do
 * nothing.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Handler;
import android.os.Message;

final class MyFriendsHandler extends Handler {
    private MyFriendsActivity activity;

    MyFriendsHandler(MyFriendsActivity myFriendsActivity) {
        activity = myFriendsActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Code 5 is sent right after userList is emptied, so the adapter is rebuilt around the
        // empty list.
        if(message.what == 1 || message.what == 5)
            MyFriendsActivity.setupAdapter(activity);
        else
        if(message.what == 2)
            MyFriendsActivity.refreshAdapter(activity);
        else
        if(message.what == 3)
            MyFriendsActivity.hideProgress(activity);
        else
        if(message.what == 4)
            MyFriendsActivity.showProgress(activity);
        else
        if(message.what == 6)
            MyFriendsActivity.slideInSearchBar(activity);
        else
        if(message.what == 7)
            MyFriendsActivity.showSearchBar(activity);
        else
        if(message.what == 8)
            MyFriendsActivity.hideSearchBar(activity);
        else
        if(message.what == 9)
            MyFriendsActivity.slideInSearchBarAgain(activity);
        else
        if(message.what == 10)
            MyFriendsActivity.slideOutSearchBar(activity);
        else
        if(message.what == 11)
            MyFriendsActivity.showNavButtons(activity);
        else
        if(message.what == 12)
            MyFriendsActivity.hideNavButtons(activity);
    }
}
