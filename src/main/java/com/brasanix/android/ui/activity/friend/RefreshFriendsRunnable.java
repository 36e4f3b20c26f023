/*
 * Delayed task that asks the friends screen to show its fill space; MyFriendsEntranceAnimListener
 * posts it 300 ms after its animation starts.
 */
package com.brasanix.android.ui.activity.friend;

final class RefreshFriendsRunnable implements Runnable {
    private MyFriendsEntranceAnimListener parent;

    RefreshFriendsRunnable(MyFriendsEntranceAnimListener myFriendsEntranceAnimListener) {
        parent = myFriendsEntranceAnimListener;
    }

    @Override
    public final void run() {
        MyFriendsActivity.showFillSpace(parent.activity);
    }
}
