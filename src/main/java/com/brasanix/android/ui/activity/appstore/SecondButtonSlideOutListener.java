/*
 * Continues the middle button's slide-out when the menu collapses. When the first slide ends, it
 * moves the button from -60 to -93 and then hands control to a SlideOutTextResetListener.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class SecondButtonSlideOutListener implements Animation.AnimationListener {
    final MenuCollapseTouchListener owner;

    SecondButtonSlideOutListener(MenuCollapseTouchListener collapseTouchListener) {
        this.owner = collapseTouchListener;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(
                -60.0F, -93.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new LinearInterpolator());
        localTranslateAnimation.setDuration(200L);
        // Unlike the tab-rotation slide, fill-after is on here, so the button stays at -93 after
        // the animation ends.
        localTranslateAnimation.setFillAfter(true);
        this.owner.activity.mainMiddleButton
                .startAnimation(localTranslateAnimation);
        localTranslateAnimation
                .setAnimationListener(new SlideOutTextResetListener(this));
    }

    public final void onAnimationRepeat(Animation paramAnimation) {

    }

    public final void onAnimationStart(Animation paramAnimation) {

    }
}
