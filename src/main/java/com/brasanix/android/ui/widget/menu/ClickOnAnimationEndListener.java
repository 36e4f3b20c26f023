/*
 * This listener is built from a FriendsIconSlideTask owner, an ImageView and a flag. When an
 * animation ends, it clicks the view through performClick, which fires the view's click listener,
 * but only if the flag is true. Start and repeat events are ignored, so each end event gives at
 * most one click.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Clicks the tab icon once its animation has ended.
 */
final class ClickOnAnimationEndListener implements Animation.AnimationListener {
    private final ImageView view;
    private final boolean performClick;
    private FriendsIconSlideTask owner;

    ClickOnAnimationEndListener(FriendsIconSlideTask owner, boolean performClick, ImageView view) {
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
