/*
 * Waits for the right button's last slide to end, then posts a ThirdButtonTextRunnable carrying
 * the label and tag that button should take.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

final class ThirdButtonDelayListener implements Animation.AnimationListener {
    final SlideTextYListener owner;
    private final String text;
    private final int tag;

    ThirdButtonDelayListener(SlideTextYListener slideListener,
            String text, int tag) {
        this.owner = slideListener;
        this.text = text;
        this.tag = tag;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // The 10 ms delay through the activity handler runs the text change as a later message,
        // after this animation callback returns.
        this.owner.owner.activity.handler.postDelayed(
                new ThirdButtonTextRunnable(this, this.text, this.tag), 10L);
    }

    public final void onAnimationRepeat(Animation paramAnimation) {

    }

    public final void onAnimationStart(Animation paramAnimation) {

    }
}
