/*
 * Deletes a bookmark off the UI thread. It posts a waiting toast, calls
 * SnsServiceImpl.deleteBookmark with the task's user id, favorite id and type, then posts the
 * result text to CancelFavoriteResultRunnable.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.heartbeat.SnsServiceImpl;

final class CancelFavoriteThread extends Thread {
    final CancelFavoriteTask request;

    CancelFavoriteThread(CancelFavoriteTask request) {
        this.request = request;
    }

    @Override
    public final void run() {
        this.request.handler.post(new CancelFavoriteToastRunnable(this));
        String result = new SnsServiceImpl(this.request.activity).deleteBookmark(this.request.userId,
                this.request.favoriteId, this.request.type);
        this.request.handler.post(new CancelFavoriteResultRunnable(this, result));
    }
}
