/*
 * Background thread that loads a bitmap through the shared ImageCache, passing "320x480" to
 * replace any xgsize marker in the URL. It then posts a DownloadedBitmapTask to the handler, so
 * the view's background is set on the handler's thread and not on this one.
 */
package com.brasanix.android.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

final class BitmapDownloadThread extends Thread {
    private final Context context;
    private final String url;
    private final Handler handler;
    private final View view;
    private final int resId;

    BitmapDownloadThread(Context context, String url, Handler handler,
            View loaded, int defaultResId) {
        this.context = context;
        this.url = url;
        this.handler = handler;
        this.view = loaded;
        this.resId = defaultResId;
    }

    public final void run() {
        ImageCache imgCache = ImageCache.getInstance(context);
        Bitmap bitmap = imgCache.loadBitmap(url, "320x480"); //$NON-NLS-1$
        handler.post(new DownloadedBitmapTask(this, bitmap, view, resId));
    }
}
