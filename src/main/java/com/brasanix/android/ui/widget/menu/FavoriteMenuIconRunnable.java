/*
 * When run, drops an ImageView in with the slide_in_down_menu_icon animation and a bouncing
 * ease-out, then has MenuIconAnimationEndListener click the icon once the animation ends.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

final class FavoriteMenuIconRunnable implements Runnable {
    private FriendsTabController list;
    private final boolean clickOnEnd;
    private final ImageView icon;

    FavoriteMenuIconRunnable(FriendsTabController list, ImageView icon) {
        this.list = list;
        this.icon = icon;
        // Always true here, so every animation this runnable starts ends in a click on the icon.
        this.clickOnEnd = true;
    }

    @Override
    public final void run() {

        // Raising the icon keeps it drawn above its sibling views while it slides.
        icon.bringToFront();
        Animation anim = AnimationUtils.loadAnimation(
                this.list.activity, R.anim.slide_in_down_menu_icon);
        anim.setInterpolator(new BounceInterpolator(EaseMode.OUT));
        // Fill-after holds the icon at the animation's end position instead of snapping back.
        anim.setFillAfter(true);
        icon.startAnimation(anim);
        anim.setAnimationListener(new MenuIconAnimationEndListener(this, clickOnEnd, icon));
    }
}
