/*
 * Turns the right tab's text black when its animation starts. ThirdButtonSlideOutListener creates
 * it, and the activity is reached through owner.owner.activity.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

final class RightTabColorListener implements Animation.AnimationListener {

    private ThirdButtonSlideOutListener owner;

    @Override
    public final void onAnimationEnd(Animation animation) {
    }


    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.owner.activity.mainRightButton.setTextColor(owner.owner.activity.getResources().getColor(com.brasanix.android.R.color.black));
    }

    RightTabColorListener(ThirdButtonSlideOutListener thirdbuttonslideoutlistener) {
        owner = thirdbuttonslideoutlistener;
    }
}
