/*
 * Posted before the remove-favorite request is sent. It shows a short toast on params.activity
 * saying the cancel request is on its way.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class CancelFavoriteStartRunnable implements Runnable
{
    private CancelFavoriteRequestThread thread;
    
    CancelFavoriteStartRunnable(CancelFavoriteRequestThread acfvThread) {
        this.thread = acfvThread;
    }

    public final void run() {
        Toast.makeText(this.thread.params.activity, "发送取消收藏请求……", Toast.LENGTH_SHORT).show();
    }
}
