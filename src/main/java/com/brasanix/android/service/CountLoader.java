package com.brasanix.android.service;

import android.content.Context;

public interface CountLoader {
    /**
     * Throws InterruptedException if the calling thread is interrupted while loading.
     */
    int loadCount(Context context, int category, boolean useCache) throws InterruptedException;
}
