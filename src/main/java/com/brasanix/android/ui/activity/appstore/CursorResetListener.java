/*
 * When the previous animation ends, slides mainCursorButton from -20 pixels back to 0 over 210 ms
 * and chains MenubarResetListener. MenuExpandTouchListener creates it, and the activity is reached
 * through owner.activity.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class CursorResetListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        TranslateAnimation translateanimation = new TranslateAnimation(-20F, 0.0F, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(210L);
        translateanimation.setFillAfter(true);
        owner.activity.mainCursorButton.startAnimation(translateanimation);
        // The listener is attached after startAnimation, which only schedules the animation for
        // the next frame, so the start and end callbacks still arrive.
        translateanimation.setAnimationListener(new MenubarResetListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override
    public final void onAnimationStart(Animation animation) {
    }

    CursorResetListener(MenuExpandTouchListener menuexpandtouchlistener) {
        owner = menuexpandtouchlistener;
    }

    final MenuExpandTouchListener owner;
}
