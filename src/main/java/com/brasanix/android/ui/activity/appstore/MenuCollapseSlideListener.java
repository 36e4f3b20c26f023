/*
 * Follows up the left button's collapse slide: once that animation ends, a second 200 ms linear
 * slide moves the button from an x offset of 220 to 186 pixels.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class MenuCollapseSlideListener implements Animation.AnimationListener {
    private MenuCollapseTouchListener host;

    MenuCollapseSlideListener(MenuCollapseTouchListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // left button slide back
        TranslateAnimation a = new TranslateAnimation(220, 186, 0, 0);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(200L);
        // Fill-after holds the button at the 186 offset after this slide instead of letting it
        // snap back to its laid-out place.
        a.setFillAfter(true);
        host.activity.mainLeftButton.startAnimation(a);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

}
