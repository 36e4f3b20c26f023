/*
 * After a suggestion's slide-in animation ends, schedules a DelayedCallbackRunnable on the
 * suggestion's handler.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;

final class SuggestAutoHideListener implements Animation.AnimationListener {
    final SuggestView suggest;

    SuggestAutoHideListener(SuggestView view) {
        this.suggest = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // hide the suggestion after the delay, given in seconds
        suggest.handler.postDelayed(new DelayedCallbackRunnable(this), suggest.delay * 1000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
