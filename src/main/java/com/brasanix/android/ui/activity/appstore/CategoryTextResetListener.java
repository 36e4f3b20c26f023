/*
 * Animation listener that turns the middle menu button's text white when its animation starts,
 * reaching the activity through host.owner; the end and repeat callbacks do nothing.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class CategoryTextResetListener implements Animation.AnimationListener {
    private MiddleTabSlideListener host;

    CategoryTextResetListener(MiddleTabSlideListener host) {
        this.host = host;
    }

    /**
     * Nothing happens at the end, so the white text stays until other code changes it.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Change text color to white
        host.owner.activity.mainMiddleButton.setTextColor(
                host.owner.activity.getResources().getColor(R.color.white));
    }

}
