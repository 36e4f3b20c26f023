/*
 * Runnable that ImageLoadThread posts to apply its result on the handler's thread.
 */
package com.brasanix.android.ui.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class LoadedBitmapTask implements Runnable {
    private ImageLoadThread owner;
    private final Bitmap bitmap;
    private final View view;
    private final int resId;

    LoadedBitmapTask(ImageLoadThread imageLoadThread, Bitmap bitmap, View loaded
            , int defaultResId) {
        this.owner = imageLoadThread;
        this.bitmap = bitmap;
        this.view = loaded;
        this.resId = defaultResId;
    }

    public final void run() {
        // When loadBitmap returned null, for an empty URL or a failed download or decode, the
        // default resource is shown instead.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
