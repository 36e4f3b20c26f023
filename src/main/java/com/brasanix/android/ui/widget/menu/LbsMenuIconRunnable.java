/*
 * When run, brings an icon to the front and plays slide_in_down_menu_icon on it with a bouncing
 * ease-out, holding the end position; LbsMenuIconAnimationEndListener then clicks the icon only if
 * clickOnEnd was true.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

final class LbsMenuIconRunnable implements Runnable {
    private final ImageView icon;
    private final boolean clickOnEnd;
    private LbsTabs activity;

    /**
     * clickOnEnd passes straight to the end listener; false makes the drop purely visual.
     */
    LbsMenuIconRunnable(LbsTabs act, ImageView icon, boolean clickOnEnd) {
        this.activity = act;
        this.icon = icon;
        this.clickOnEnd = clickOnEnd;
    }

    @Override
    public final void run() {
        icon.bringToFront();
        Animation animation = AnimationUtils.loadAnimation(this.activity.activity,
                R.anim.slide_in_down_menu_icon);
        animation.setInterpolator(new BounceInterpolator(EaseMode.OUT));
        animation.setFillAfter(true);
        icon.startAnimation(animation);
        animation.setAnimationListener(new LbsMenuIconAnimationEndListener(this, clickOnEnd, icon));
    }
}
