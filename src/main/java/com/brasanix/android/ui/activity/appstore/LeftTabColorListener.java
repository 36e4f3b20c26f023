/*
 * When the second slide of the left tab starts, turns the tab's text black. LeftTabSlideListener
 * creates it and reaches the activity through owner.owner.activity.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

final class LeftTabColorListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.owner.activity.mainLeftButton.setTextColor(owner.owner.activity.getResources().getColor(com.brasanix.android.R.color.black));
    }

    LeftTabColorListener(LeftTabSlideListener lefttabslidelistener) {
        owner = lefttabslidelistener;
    }

    private LeftTabSlideListener owner;
}
