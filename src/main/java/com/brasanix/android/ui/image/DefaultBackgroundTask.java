/*
 * Runnable that sets a view's background to a fixed resource id; ImageLoader posts it when a path
 * is null or holds no ".jpg".
 */
package com.brasanix.android.ui.image;

import android.view.View;

final class DefaultBackgroundTask implements Runnable {
    private final View view;
    private final int resId;

    DefaultBackgroundTask(View loaded, int defaultResId) {
        this.view = loaded;
        this.resId = defaultResId;
    }

    public final void run() {
        view.setBackgroundResource(resId);
    }
}
