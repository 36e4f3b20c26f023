/*
 * Fetches an image by URL, as a decoded Bitmap or as raw bytes.
 */
package com.brasanix.android.service;

import android.graphics.Bitmap;

public interface ImageLoader {
    Bitmap loadBitmap(String url);

    byte[] loadBytes(String url);
}
