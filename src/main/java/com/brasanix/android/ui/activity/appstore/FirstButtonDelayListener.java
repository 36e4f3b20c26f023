/*
 * Waits for the left button's second slide to end, then posts a FirstButtonTextRunnable carrying
 * the label and tag that button should take.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

final class FirstButtonDelayListener implements Animation.AnimationListener {
    final FirstButtonSlideListener owner;
    private final String text;
    private final int tag;

   FirstButtonDelayListener(FirstButtonSlideListener slideListener,
            String text, int tag) {
        this.owner = slideListener;
        this.text = text;
        this.tag = tag;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // Posting through the activity handler with a 10 ms delay runs the text change as a later
        // message, after this callback returns.
        this.owner.owner.activity.handler.postDelayed(
                new FirstButtonTextRunnable(this, this.text, this.tag), 10L);
    }

    public final void onAnimationRepeat(Animation paramAnimation) {

    }

    public final void onAnimationStart(Animation paramAnimation) {

    }
}
