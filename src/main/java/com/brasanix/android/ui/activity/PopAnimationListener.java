/*
 * Animation listener that, when the pop animation ends, posts a MainMenuScrollRunnable carrying
 * this listener, the menu position and the menu controller.
 */
package com.brasanix.android.ui.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.brasanix.android.ui.widget.menu.MainMenuController;

final class PopAnimationListener implements Animation.AnimationListener {
    final BaseActivity activity;
    private final int position;
    private final MainMenuController popup;

    PopAnimationListener(BaseActivity activity, int position, MainMenuController menu) {
        this.activity = activity;
        this.position = position;
        this.popup = menu;
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        // A handler created here binds to the looper of the thread running the callback, so the
        // scroll runs as a later message on that thread.
        Handler handler = new Handler();
        handler.post(new MainMenuScrollRunnable(this, position, popup));
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }
}
