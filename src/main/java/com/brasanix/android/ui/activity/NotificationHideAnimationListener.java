/*
 * Animation listener that, once the hide animation ends, posts a HideNotificationBoxTask to the
 * activity's UI handler.
 */
package com.brasanix.android.ui.activity;

import android.view.animation.Animation;

final class NotificationHideAnimationListener implements Animation.AnimationListener {
    private BaseActivity activity;

    NotificationHideAnimationListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        // Posting the task sets the box invisible only after the animation has finished drawing.
        activity.getUiHandler().post(new HideNotificationBoxTask(activity));
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }
}
