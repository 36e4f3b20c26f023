/*
 * Animation listener for FavoriteMenuIconRunnable: once the icon's animation ends, it clicks the
 * icon if clickOnEnd is true; start and repeat do nothing.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.widget.ImageView;

final class MenuIconAnimationEndListener implements Animation.AnimationListener {
    private FavoriteMenuIconRunnable owner;
    private final boolean clickOnEnd;
    private final ImageView icon;

    MenuIconAnimationEndListener(FavoriteMenuIconRunnable runnable, boolean clickOnEnd2,
            ImageView icon) {
        this.owner = runnable;
        this.clickOnEnd = clickOnEnd2;
        this.icon = icon;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // That runnable always passes true, so in that use every finished slide ends in
        // performClick on the icon.
        if (this.clickOnEnd) {
            this.icon.performClick();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

}
