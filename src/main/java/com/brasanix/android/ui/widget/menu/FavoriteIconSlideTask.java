/*
 * Runnable that raises an ImageView above its siblings and plays the menu-icon slide-in animation
 * on it. The animation uses an ease-out bounce and keeps its end state. An
 * ImageClickAnimationListener receives the animation's events along with this task, the fillAfter
 * flag and the view.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

final class FavoriteIconSlideTask
    implements Runnable {

    FavoriteIconSlideTask(FavoriteTabsController owner2, ImageView imageView2) {
        owner = owner2;
        imageView = imageView2;
        // Always true in this task, and only passed on to the listener.
        fillAfter = true;
    }

    public final void run() {
        imageView.bringToFront();
        Animation slide = AnimationUtils.loadAnimation(owner.activity, R.anim.slide_in_down_menu_icon);
        slide.setInterpolator(new BounceInterpolator(EaseMode.OUT));
        slide.setFillAfter(true);
        imageView.startAnimation(slide);
        slide.setAnimationListener(new ImageClickAnimationListener(this, fillAfter, imageView));
    }

    private final boolean fillAfter;
    private final ImageView imageView;
	private FavoriteTabsController owner;
}
