package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * When the first animation ends, chains a 200 ms slide of mainLeftButton from x 40 to x 93 with
 * LeftTabColorListener attached. It also turns the tab text black when the first animation starts.
 * setFillAfter keeps the tab at x 93 afterwards.
 */
final class LeftTabSlideListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        TranslateAnimation translateanimation = new TranslateAnimation(40F, 93F, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(200L);
        translateanimation.setFillAfter(true);
        owner.activity.mainLeftButton.startAnimation(translateanimation);
        // Attaching after startAnimation still works because the animation begins only on the next
        // frame.
        translateanimation.setAnimationListener(new LeftTabColorListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.activity.mainLeftButton.setTextColor(owner.activity.getResources().getColor(com.brasanix.android.R.color.black));
    }

    LeftTabSlideListener(MenuExpandTouchListener menuexpandtouchlistener) {
        owner = menuexpandtouchlistener;
    }

    final MenuExpandTouchListener owner;
}
