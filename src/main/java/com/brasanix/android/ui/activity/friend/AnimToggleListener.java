/*
 * Tracks the search bar's slide-out animation. The screen's slidingOut flag stays raised while the
 * animation runs, and at the end the search box is hidden and the search button shown.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.animation.Animation;

final class AnimToggleListener implements Animation.AnimationListener {
    private MyFriendsEntranceAnimListener parent;

    AnimToggleListener(MyFriendsEntranceAnimListener myFriendsEntranceAnimListener) {
        parent = myFriendsEntranceAnimListener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        parent.activity.slidingOut = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The slide is built without fill-after, so the bar would snap back to its start when it
        // ends; hiding the box here stops it from reappearing.
        MyFriendsActivity.hideSearchBox(parent.activity);
        MyFriendsActivity.showSearchButton(parent.activity);
        parent.activity.slidingOut = false;
    }
}
