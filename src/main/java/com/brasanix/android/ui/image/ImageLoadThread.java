/*
 * Background thread that loads a bitmap through the shared ImageCache, using "320x480" in place of
 * any xgsize marker in the URL. It posts a LoadedBitmapTask to the handler, so the view is updated
 * on the handler's thread; ImageLoader.loadImage runs it on its executor.
 */
package com.brasanix.android.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

/**
 * A background thread to load an image.
 */
final class ImageLoadThread extends Thread {

    private final Context context;
    private final String url;
    private final Handler handler;
    private final View view;
    private final int resId;

    ImageLoadThread(Context context, String url, Handler handler,
            View loaded, int defaultResId){
        this.context = context;
        this.url = url;
        this.handler = handler;
        this.view = loaded;
        this.resId = defaultResId;
    }

    public final void run() {
        ImageCache imgCache = ImageCache.getInstance(context);
        Bitmap bitmap = imgCache.loadBitmap(url, "320x480");
        handler.post(new LoadedBitmapTask(this, bitmap, view, resId));
    }
}
