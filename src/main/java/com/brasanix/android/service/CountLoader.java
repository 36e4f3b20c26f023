package com.brasanix.android.service;

import android.content.Context;

public interface CountLoader {
    /**
     * Throws InterruptedException if the calling thread is interrupted while it waits.
     */
    int sendHeartBeat(Context context, int userId, boolean isActive) throws InterruptedException;
}
