/*
 * Runnable that sets a view's background from the Integer resource id that a map holds under a
 * name.
 */
package com.brasanix.android.ui.image;

import android.view.View;

import java.util.HashMap;

final class CachedBackgroundTask implements Runnable {
    private final View view;
    private final HashMap map;
    private final String src;

    CachedBackgroundTask(View imageView, HashMap icons, String iconName) {
        this.view = imageView;
        this.map = icons;
        this.src = iconName;
    }

    public final void run() {
        // The name must be a key of the map, or unboxing null throws; ImageLoader checks
        // containsKey before posting this task.
        view.setBackgroundResource(
                ((Integer) map.get(src)).intValue());
    }
}
