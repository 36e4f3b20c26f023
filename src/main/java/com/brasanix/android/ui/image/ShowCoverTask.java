/*
 * CoverLoader posts this when the cover comes from the bundled animation map. It sets
 * CoverLoader.isPlaying, which blocks further loadCover calls, shows the bounce view and registers
 * the Startable as the view's frame listener.
 */
package com.brasanix.android.ui.image;

import android.view.View;

import com.brasanix.android.ui.callback.Startable;

final class ShowCoverTask implements Runnable {
    private CoverLoader owner;
    private final Startable callback;

    ShowCoverTask(CoverLoader coverLoader, Startable callback) {
        this.owner = coverLoader;
        this.callback = callback;
    }

    public final void run() {
        CoverLoader.isPlaying = true;
        owner.activity.bounceImageView.setVisibility(View.VISIBLE);
        owner.activity.bounceImageView.setFrameListener(callback);
    }
}
