/*
 * When run, sets the title of the FriendsTabController's activity to the followed title string.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FriendFollowedTitleRunnable implements Runnable {
    private FriendsTabController list;

    FriendFollowedTitleRunnable(FriendsTabController list) {
        this.list = list;
    }

    @Override
    public final void run() {
        this.list.activity.setTitle(R.string.brasanix_friend_followed_title);
    }

}
