/*
 * Shows the short "adding favorite, please wait" toast for AddFavoriteThread.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class AddFavoriteToastRunnable implements Runnable {
    private AddFavoriteThread thread;

    AddFavoriteToastRunnable(AddFavoriteThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.request.context, "正在添加收藏，请稍候……", Toast.LENGTH_SHORT).show();
    }
}
