/*
 * Deferred step that starts a prepared animation on the friends screen's search bar. It reaches
 * the screen through the MyFriendsEntranceAnimListener that created it and posted it with a delay.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.animation.Animation;

final class AnimStartRunnable implements Runnable {
    private MyFriendsEntranceAnimListener parent;
    private final Animation animation;

    AnimStartRunnable(MyFriendsEntranceAnimListener myFriendsEntranceAnimListener, Animation animation1) {
        parent = myFriendsEntranceAnimListener;
        animation = animation1;
    }

    @Override
    public final void run() {
        parent.activity.searchBar.startAnimation(animation);
    }
}
