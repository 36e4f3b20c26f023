/*
 * Animation listener that whitens the middle menu button's text as soon as its animation starts,
 * reaching the activity through host.owner; the end and repeat callbacks do nothing.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class SlideOutTextResetListener implements Animation.AnimationListener {
    private SecondButtonSlideOutListener host;

    SlideOutTextResetListener(SecondButtonSlideOutListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        host.owner.activity.mainMiddleButton.setTextColor(
                host.owner.activity.getResources().getColor(R.color.white));
    }

}
