/*
 * When the tip's animation ends, this schedules a TipHideRunnable on the TipView's handler. The
 * owner field is package-visible because that runnable receives this listener.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;

final class ScheduleTipDismissListener implements Animation.AnimationListener {
    final TipView owner;

    ScheduleTipDismissListener(TipView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // duration is multiplied by 1000 because postDelayed takes milliseconds; for example, 3
        // gives 3000.
        owner.handler.postDelayed(new TipHideRunnable(this), owner.duration * 1000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
