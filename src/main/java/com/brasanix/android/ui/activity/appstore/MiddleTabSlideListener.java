/*
 * After the first animation ends, slides mainMiddleButton from x 60 to x 93 over 200 ms.
 * CategoryTextResetListener is attached to run when that slide ends, and setFillAfter keeps the
 * button at x 93.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class MiddleTabSlideListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        TranslateAnimation translateanimation = new TranslateAnimation(60F, 93F, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(200L);
        translateanimation.setFillAfter(true);
        owner.activity.mainMiddleButton.startAnimation(translateanimation);
        translateanimation.setAnimationListener(new CategoryTextResetListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override
    public final void onAnimationStart(Animation animation) {
    }

    MiddleTabSlideListener(MenuExpandTouchListener menuexpandtouchlistener) {
        owner = menuexpandtouchlistener;
    }

    final MenuExpandTouchListener owner;
}
