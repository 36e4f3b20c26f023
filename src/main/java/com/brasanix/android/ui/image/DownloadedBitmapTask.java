/*
 * Runnable that BitmapDownloadThread posts to its handler to finish a load on that handler's
 * thread.
 */
package com.brasanix.android.ui.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class DownloadedBitmapTask implements Runnable {
    private BitmapDownloadThread owner;
    private final Bitmap bitmap;
    private final View view;
    private final int resId;

    DownloadedBitmapTask(BitmapDownloadThread bitmapDownloadThread,
            Bitmap bitmap, View loaded, int defaultResId) {
        this.owner = bitmapDownloadThread;
        this.bitmap = bitmap;
        this.view = loaded;
        this.resId = defaultResId;
    }

    public final void run() {
        // A null bitmap comes from ImageCache.loadBitmap on an empty URL or a failed download or
        // decode, and it falls back to the default resource.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
