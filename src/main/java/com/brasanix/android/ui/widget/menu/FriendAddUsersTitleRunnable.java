/*
 * When run, sets the title of the FriendsTabController's activity to the add-users title string.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FriendAddUsersTitleRunnable implements Runnable {
    private FriendsTabController list;

    FriendAddUsersTitleRunnable(FriendsTabController list) {
        this.list = list;
    }

    @Override
    public final void run() {
        this.list.activity.setTitle(R.string.brasanix_friend_add_users_title);
    }

}
