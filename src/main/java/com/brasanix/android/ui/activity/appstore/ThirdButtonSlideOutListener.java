/*
 * Continues the right button's slide-out when the menu collapses. The text turns black when the
 * first slide starts. When it ends, the button slides from -40 to -93 and then hands control to a
 * RightTabColorListener.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

final class ThirdButtonSlideOutListener implements Animation.AnimationListener {
    final MenuCollapseTouchListener owner;

    ThirdButtonSlideOutListener(MenuCollapseTouchListener collapseTouchListener) {
        this.owner = collapseTouchListener;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // It starts at -40, where the first slide stopped, and moves 53 px further left.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(
                -40.0F, -93.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new LinearInterpolator());
        localTranslateAnimation.setDuration(200L);
        // Fill-after keeps the button at -93, hidden left, once the slide ends.
        localTranslateAnimation.setFillAfter(true);
        this.owner.activity.mainRightButton
                .startAnimation(localTranslateAnimation);
        localTranslateAnimation
                .setAnimationListener(new RightTabColorListener(this));
    }

    public final void onAnimationRepeat(Animation paramAnimation) {

    }

    public final void onAnimationStart(Animation paramAnimation) {
        // Setting the colour at the start means the text is already black during the whole slide.
        this.owner.activity.mainRightButton.setTextColor(this.owner.activity
                .getResources().getColor(R.color.black));
    }
}
