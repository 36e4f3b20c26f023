package com.brasanix.android.os.service;

import android.os.Looper;
import android.util.Log;

import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * Drains the queue one task at a time, pausing one second between tasks, and releases the worker
 * once the queue is empty.
 */
final class UserPublishContentQueueThread extends Thread {

    private UserPublishContentQueue queue;

    UserPublishContentQueueThread(UserPublishContentQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        Looper.prepare();
        UserProfile task = queue.peekTask();
        // The loop ends only when peekTask returns null. An interrupt during the sleep is logged
        // and draining continues.
        while (task != null) {
            try {
                queue.processTask(task);
                sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Looks again after the pause, so that a post queued meanwhile is sent; the look that
            // finds the queue empty releases the worker (see UserPublishContentQueue.peekTask).
            task = queue.peekTask();
        }
        Log.i("UserPublishContentQueue", "UserPublishContentQueue out");
    }
}
