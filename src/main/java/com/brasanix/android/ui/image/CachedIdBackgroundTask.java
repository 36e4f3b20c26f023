/*
 * Runnable that sets a view's background to a fixed resource id; ImageLoader posts it for face
 * images found in the bundled map.
 */
package com.brasanix.android.ui.image;

import android.view.View;

final class CachedIdBackgroundTask implements Runnable {
    private final View view;
    private final int resId;

    CachedIdBackgroundTask(View loaded, int val) {
        this.view = loaded;
        this.resId = val;
    }

    public final void run() {
        view.setBackgroundResource(resId);
    }
}
