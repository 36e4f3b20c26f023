/*
 * Chains a second, shorter heart_beat pulse onto the notification image once the receiver's first
 * pulse has ended.
 */
package com.brasanix.android.os.service.receiver;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brasanix.android.R;

final class BouncePanelAnimationListener implements Animation.AnimationListener {
    private BouncePanelServerNotificationReceiver receiver;

    BouncePanelAnimationListener(BouncePanelServerNotificationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The freshly loaded animation gets no listener, so the chain stops after this 300 ms
        // pulse. Starting it again from the end of the 1000 ms first pulse gives a double beat.
        Animation anim_after = AnimationUtils.loadAnimation(receiver.activity, R.anim.heart_beat);

        anim_after.setInterpolator(new AccelerateInterpolator());
        anim_after.setDuration(300);

        receiver.activity.newMsgActionImage.startAnimation(anim_after);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
