/*
 * Shows the short "sending cancel-favorite request" toast for CancelFavoriteThread.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class CancelFavoriteToastRunnable implements Runnable {
    private CancelFavoriteThread thread;

    CancelFavoriteToastRunnable(CancelFavoriteThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.request.activity, "发送取消收藏请求……", Toast.LENGTH_SHORT).show();
    }
}
