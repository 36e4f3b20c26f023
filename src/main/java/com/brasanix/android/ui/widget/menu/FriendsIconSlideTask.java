/*
 * Runnable that raises the icon above its siblings and plays the menu-icon slide-in with an
 * ease-out bounce, keeping the final position. ClickOnAnimationEndListener receives the
 * animation's events with this task, the flag and the icon.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

final class FriendsIconSlideTask
    implements Runnable {

    FriendsIconSlideTask(MicroblogMenu owner2, ImageView imageView) {
        owner = owner2;
        icon = imageView;
        // Always true here; it is only handed to the listener.
        fillAfter = true;
    }

    public final void run() {
    	icon.bringToFront();
    	Animation slide = AnimationUtils.loadAnimation(owner.activity, R.anim.slide_in_down_menu_icon);
    	slide.setInterpolator(new BounceInterpolator(EaseMode.OUT));
    	slide.setFillAfter(true);
    	icon.startAnimation(slide);
    	slide.setAnimationListener(new ClickOnAnimationEndListener(this, fillAfter, icon));
    }

    private MicroblogMenu owner;
    private final ImageView icon;
    private final boolean fillAfter;
}
