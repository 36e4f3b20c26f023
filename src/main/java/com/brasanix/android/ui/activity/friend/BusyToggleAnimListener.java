/*
 * Does the same slide-out bookkeeping as AnimToggleListener but holds the screen directly:
 * slidingOut is raised at the start, and at the end the search box is hidden and the search button
 * shown.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.animation.Animation;

final class BusyToggleAnimListener implements Animation.AnimationListener {
    private MyFriendsActivity activity;

    BusyToggleAnimListener(MyFriendsActivity myFriendsActivity) {
        activity = myFriendsActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.slidingOut = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        MyFriendsActivity.hideSearchBox(activity);
        MyFriendsActivity.showSearchButton(activity);
        // The flag is cleared only after the hide and show calls, so slidingOut stays true until
        // the views are settled.
        activity.slidingOut = false;
    }
}
