package com.brasanix.android.ui.image;

import android.widget.Toast;

/**
 * displays a toast to the user if an animation is running
 */
final class AnimationBusyToast implements Runnable {
    private CoverLoader owner;

    AnimationBusyToast(CoverLoader coverLoader) {
        this.owner = coverLoader;
    }

    /**
     * Posted through the handler, so the short busy message is created on the handler's thread.
     */
    public final void run() {
        Toast.makeText(owner.activity, "动画正在播放，请稍后……", Toast.LENGTH_SHORT).show();
    }
}
