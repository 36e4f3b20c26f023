/*
 * Second step of the cursor's collapse move: when its +20 slide ends, this slides the cursor from
 * 20 back to 0 over 200 ms, and ClickAfterAnimationListener is attached to that slide.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class MenuReturnSlideListener implements Animation.AnimationListener {
    final MenuCollapseTouchListener host;

    MenuReturnSlideListener(MenuCollapseTouchListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // cursor button reset
        TranslateAnimation a = new TranslateAnimation(20, 0, 0, 0);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(200L);
        // Without fill-after the cursor is left at its laid-out position, which matches the 0
        // offset where this slide ends.
        a.setFillAfter(false);
        host.activity.mainCursorButton.startAnimation(a);

        a.setAnimationListener(new ClickAfterAnimationListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
