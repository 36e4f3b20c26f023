/*
 * Click handler that opens the user-search dialog, wired to a new MyFriendsCallback so that search
 * results load into this screen.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

final class MoreMenuClickListener implements android.view.View.OnClickListener {
    private MyFriendsActivity activity;
    private boolean showBadge;

    public MoreMenuClickListener(MyFriendsActivity myFriendsActivity, boolean flag) {
        showBadge = false;
        activity = myFriendsActivity;
        showBadge = flag;
    }

    @Override
    public final void onClick(View view) {
        // When the flag is set, message 9 first has the handler run slideInSearchBarAgain.
        if(showBadge)
            activity.handler.sendEmptyMessage(9);
        (new com.brasanix.android.ui.widget.SearchUserDialog(activity, new MyFriendsCallback(activity))).show();
    }
}
