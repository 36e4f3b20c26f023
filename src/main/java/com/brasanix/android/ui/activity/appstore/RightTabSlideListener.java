/*
 * When the preceding animation ends, slides mainRightButton from x -220 to x -186 over 200 ms and
 * keeps it there. No listener is chained, so the sequence stops here.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class RightTabSlideListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        TranslateAnimation translateanimation = new TranslateAnimation(-220F, -186F, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(200L);
        translateanimation.setFillAfter(true);
        owner.activity.mainRightButton.startAnimation(translateanimation);
    }


    @Override
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override
    public final void onAnimationStart(Animation animation) {
    }

    RightTabSlideListener(MenuExpandTouchListener menuexpandtouchlistener) {
        owner = menuexpandtouchlistener;
    }

    private MenuExpandTouchListener owner;
}
