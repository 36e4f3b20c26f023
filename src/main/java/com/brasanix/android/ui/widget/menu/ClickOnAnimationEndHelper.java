/*
 * Once an animation ends, this listener calls performClick on the ImageView it was given, but only
 * when the performClick flag was true at construction. That call runs the view's OnClickListener.
 * The start and repeat callbacks do nothing, and the SlideInIconTask owner is only stored.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * My Brasanix tabs animation and click.
 */
final class ClickOnAnimationEndHelper implements Animation.AnimationListener {
    private final ImageView view;
    private final boolean performClick;
    private SlideInIconTask owner;

    ClickOnAnimationEndHelper(SlideInIconTask owner, boolean performClick, ImageView view) {
        this.owner = owner;
        this.performClick = performClick;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (performClick) view.performClick();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
