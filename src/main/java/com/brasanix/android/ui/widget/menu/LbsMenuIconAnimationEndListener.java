/*
 * Animation listener for LbsMenuIconRunnable: when the icon's slide ends, it clicks the icon if
 * clickOnEnd was set; start and repeat are ignored.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.widget.ImageView;

final class LbsMenuIconAnimationEndListener implements Animation.AnimationListener{
    private LbsMenuIconRunnable owner;
    private final boolean clickOnEnd;
    private final ImageView icon;
    
    LbsMenuIconAnimationEndListener(LbsMenuIconRunnable runnable, boolean clickOnEnd2,
            ImageView icon) {
        this.owner = runnable;
        this.clickOnEnd = clickOnEnd2;
        this.icon = icon;
    }
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        // performClick fires the icon's OnClickListener even though no touch happened, so a drop
        // can trigger the tab's action.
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
