/*
 * Delayed task that shows the friends screen's fill space, posted by HeaderAnimStartListener 300
 * ms into its animation.
 */
package com.brasanix.android.ui.activity.friend;

final class ReloadFriendsRunnable implements Runnable {
    private HeaderAnimStartListener parent;

    ReloadFriendsRunnable(HeaderAnimStartListener headerAnimStartListener) {
        parent = headerAnimStartListener;
    }

    @Override
    public final void run() {
        MyFriendsActivity.showFillSpace(parent.activity);
    }
}
