package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.List;

/**
 * Sends the posts that the screens put into the local queue (UserCommunicationQueue), one at a time
 * on a UserPublishContentQueueThread. Each answered post leaves the queue, and its result is
 * broadcast to PublishCallBackReceiver.
 */
public class UserPublishContentQueue extends Service {

    private static final String PUBLISH_ACTION = "com.brasanix.service.publish.msg";

    Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            if (worker == null) {
                worker = new UserPublishContentQueueThread(this);
                worker.start();
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Called by the worker as it ends. A post queued while it paused after its last look (when
     * onStartCommand still saw it running) gets a new worker.
     */
    synchronized void revokeWorker() {
        worker = null;
        if (peekTask() != null) {
            worker = new UserPublishContentQueueThread(this);
            worker.start();
        }
    }

    /** The oldest queued post, or null when the queue is empty. */
    UserProfile peekTask() {
        List queue = BrasanixDbManager.getInstance(this).getStatusQueue();
        return queue.isEmpty() ? null : (UserProfile) queue.get(0);
    }

    /**
     * The communication type (extraFlags) picks the endpoint: 1 a status, 2 a reply, 6 a comment on a
     * place, 7 a comment on an app, 9 a private message, 10 a status to a user, 11 a new mood,
     * 15 feedback.
     */
    void processTask(UserProfile task) throws InterruptedException {
        SnsApiClient snsApiClient = new SnsApiClient(this);
        int userId = task.getTypeId();
        String content = task.getNickname();
        String result;
        switch (task.getExtraFlags()) {
            case 1:
                result = snsApiClient.publishStatus(userId, content);
                break;
            case 2:
                result = snsApiClient.replyToStatus(userId, content, task.getRank(), task.getRank());
                break;
            case 6:
                result = new LbsRemoteSource(this).commentOnPlace(userId, task.getGroup(), content) != null ? "rs_succ" : null;
                break;
            case 7:
                result = new AppRemoteSource(this).commentOnApp(userId, task.getStage(), content) != null ? "rs_succ" : null;
                break;
            case 9:
                result = snsApiClient.sendMessage(userId, content, task.getScore(), task.getAvatarUrl(), task.getCount(), this);
                break;
            case 10:
                result = snsApiClient.publishStatusToUser(userId, content, task.getScore());
                break;
            case 11:
                result = snsApiClient.updateMood(userId, content);
                break;
            case 15:
                result = new SnsActionApi(this).sendFeedback(userId, content);
                break;
            default:
                result = null;
                break;
        }
        BrasanixDbManager.getInstance(this).removeUserStatusInQueue(task.getStatus());
        Intent intent = new Intent(PUBLISH_ACTION);
        intent.putExtra("type", task.getExtraFlags());
        intent.putExtra("result", result);
        sendBroadcast(intent);
    }
}
