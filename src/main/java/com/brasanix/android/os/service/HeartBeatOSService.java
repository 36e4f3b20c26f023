package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.HeartBeatWorker;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.service.CacheService;
import com.brasanix.android.ui.activity.config.AppSettings;

/**
 * Keeps one HeartBeatThread running while the service lives. Each callMsg runs HeartBeatWorker
 * for the logged-in user and keeps the server's reply code in AppSettings.timeoutValue, which the
 * thread reads on its next tick. The first call also loads the action types.
 */
public class HeartBeatOSService extends Service {

    /** Pause between two heartbeats; HeartBeatWorker sets it from the server's "interval" (seconds). */
    public static long heartBeatIntervalMs = 60000L;

    private volatile boolean stopped = true;

    private HeartBeatThread thread;

    private boolean actionTypesLoaded;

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
        int userId = new ApiServiceImpl(this).getUserId();
        // No heartbeat without a logged-in user.
        if (userId <= 0) {
            return;
        }
        try {
            if (!actionTypesLoaded) {
                loadActionTypes(userId);
                actionTypesLoaded = true;
            }
            AppSettings.timeoutValue = new HeartBeatWorker().sendHeartBeat(this, userId, AppSettings.enabled);
        } catch (InterruptedException e) {
            Log.i("HeartBeatOSService", "heartbeat interrupted");
        }
    }

    /**
     * Brings the basic and magic action types that the action dialogs list from the local database
     * up to date, once per start of the service.
     */
    private void loadActionTypes(int userId) {
        BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);
        CacheService actionApi = new SnsActionApi(this);
        actionApi.saveBasicActions(this, actionApi.getBasicActionTypes(userId, dbManager.getLastBasicActionUpdateTime()));
        actionApi.saveMagicActions(this, actionApi.getMagicActionTypes(userId, dbManager.getLastMagicActionUpdateTime()));
    }
}
