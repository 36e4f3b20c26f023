package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.brasanix.android.heartbeat.HeartBeatWorker;
import com.brasanix.android.heartbeat.SnsServiceImpl2;
import com.brasanix.android.ui.activity.config.AppSettings;

/**
 * Keeps one HeartBeatThread running while the service lives. Each callMsg runs HeartBeatWorker
 * for the logged-in user and keeps the server's reply code in AppSettings.timeoutValue, which the
 * thread reads on its next tick.
 */
public class HeartBeatOSService extends Service {

    /** Pause between two heartbeats; HeartBeatWorker sets it from the server's "interval". */
    public static long heartBeatIntervalMs = 60000L;

    private volatile boolean stopped = true;

    private HeartBeatThread thread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (thread == null) {
            stopped = false;
            thread = new HeartBeatThread(this);
            thread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        super.onDestroy();
    }

    final boolean isStopped() {
        return stopped;
    }

    final void callMsg() {
        int userId = new SnsServiceImpl2(this).getUserId();
        // No heartbeat without a logged-in user.
        if (userId <= 0) {
            return;
        }
        try {
            AppSettings.timeoutValue = new HeartBeatWorker().loadCount(this, userId, AppSettings.enabled);
        } catch (InterruptedException e) {
            Log.i("HeartBeatOSService", "heartbeat interrupted");
        }
    }
}
