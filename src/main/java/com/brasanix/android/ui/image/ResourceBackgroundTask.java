/*
 * Runnable that sets a view's background to a fixed resource id; setBackgroundImage posts it when
 * the URL is null or empty.
 */
package com.brasanix.android.ui.image;

import android.view.View;

final class ResourceBackgroundTask implements Runnable {
    private final View view;
    private final int defaultResourceId;

    ResourceBackgroundTask(View imageView, int defaultResourceId) {
        this.view = imageView;
        this.defaultResourceId = defaultResourceId;
    }

    public final void run() {
        view.setBackgroundResource(defaultResourceId);
    }
}
