/*
 * Clicks the given ImageView when an animation ends, if told to at construction; the start and
 * repeat callbacks do nothing.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageClickAnimationListener implements Animation.AnimationListener {
    private FavoriteIconSlideTask runner;
    private final boolean clickOnEnd;
    private final ImageView icon;

    ImageClickAnimationListener(FavoriteIconSlideTask runner, boolean clickOnEnd2,
            ImageView icon) {
        this.runner = runner;
        this.clickOnEnd = clickOnEnd2;
        this.icon = icon;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // With clickOnEnd false the animation just finishes; with true, performClick runs the
        // icon's click listener as if it had been tapped.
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
