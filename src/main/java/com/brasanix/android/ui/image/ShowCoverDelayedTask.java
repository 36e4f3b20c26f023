/*
 * CoverLoader posts this on the cached-file path, even when opening the file failed. It sets
 * CoverLoader.isPlaying, makes the bounce view visible and registers the Startable as the view's
 * frame listener.
 */
package com.brasanix.android.ui.image;

import android.view.View;

import com.brasanix.android.ui.callback.Startable;

final class ShowCoverDelayedTask implements Runnable {
    private CoverLoader owner;
    private final Startable callback;

    ShowCoverDelayedTask(CoverLoader coverLoader, Startable callback) {
        this.owner = coverLoader;
        this.callback = callback;
    }

    public final void run() {
        CoverLoader.isPlaying = true;
        owner.activity.bounceImageView.setVisibility(View.VISIBLE);
        owner.activity.bounceImageView.setFrameListener(callback);
    }
}
