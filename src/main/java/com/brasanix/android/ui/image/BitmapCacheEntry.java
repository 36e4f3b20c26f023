/*
 * Cache entry that holds a bitmap, its size in bytes, a hit count starting at zero and a next link
 * for chaining entries.
 */
package com.brasanix.android.ui.image;

import android.graphics.Bitmap;

/**
 * A cache entry.
 * 
 */
public final class BitmapCacheEntry {

    public BitmapCacheEntry next = null;
    public int hitCount = 0;
    public Bitmap bitmap;
    public int sizeBytes;

    public BitmapCacheEntry(Bitmap bitmap, int sizeBytes) {
        this.bitmap = bitmap;
        this.sizeBytes = sizeBytes;

    }

}
