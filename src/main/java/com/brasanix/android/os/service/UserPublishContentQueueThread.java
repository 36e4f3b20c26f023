/*
 * Drains a UserPublishContentQueue on its own thread, one task per second. When peekTask() returns
 * null the loop ends, and the thread interrupts the queue's worker and calls revokeWorker().
 */
package com.brasanix.android.os.service;

import android.os.Looper;
import android.util.Log;

import com.brasanix.android.ui.activity.model.UserProfile;

final class UserPublishContentQueueThread extends Thread {

    private UserPublishContentQueue queue;

    UserPublishContentQueueThread(UserPublishContentQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        Looper.prepare();
        UserProfile task = queue.peekTask();
        while (task != null) {
            try {
                queue.processTask(task);
                // The next task is fetched before the pause. An interrupt during sleep therefore
                // only cuts the pause short and loses no task.
                task = queue.peekTask();
                sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i("UserPublishContentQueue", "UserPublishContentQueue out");
        queue.worker.interrupt();
        queue.revokeWorker();
    }
}
