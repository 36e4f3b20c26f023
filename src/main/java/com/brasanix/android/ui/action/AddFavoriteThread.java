/*
 * Adds a favorite off the UI thread. It posts a waiting toast, calls
 * SnsApiClient.addFavoriteStatus synchronously with the request's user and item ids, then posts
 * the returned text to AddFavoriteResultRunnable through the request's handler.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.heartbeat.SnsApiClient;

final class AddFavoriteThread extends Thread {
    final FavoriteRequest request;

    AddFavoriteThread(FavoriteRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        this.request.handler.post(new AddFavoriteToastRunnable(this));
        String res = new SnsApiClient(this.request.context).addFavoriteStatus(this.request.userId,
                this.request.itemId);
        this.request.handler.post(new AddFavoriteResultRunnable(this, res));
    }
}
