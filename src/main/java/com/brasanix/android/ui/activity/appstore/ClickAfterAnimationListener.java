/*
 * When the cursor's return slide ends, resets the cursor button's background and fires the main
 * right button's click as if the user had tapped it.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class ClickAfterAnimationListener implements
        Animation.AnimationListener {
    private MenuReturnSlideListener owner;

    ClickAfterAnimationListener(MenuReturnSlideListener slideListener) {
        this.owner = slideListener;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        this.owner.host.activity.mainCursorButton
                .setBackgroundResource(R.drawable.menubar_button_n);
        // performClick runs whatever click listener the right button holds, so that action always
        // comes after the animation.
        this.owner.host.activity.mainRightButton.performClick();
    }

    public final void onAnimationRepeat(Animation paramAnimation) {

    }

    public final void onAnimationStart(Animation paramAnimation) {

    }
}
