package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.DownloadTask;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.service.DownloadQueue;

import java.util.List;

/**
 * Runs the stored downloads one at a time. Status (progress) 0 is waiting, 1 downloading, 2 done
 * and 3 deleted; a stop request (state 1) keeps a waiting download paused. Once a second the
 * downloads screen is told to reload (UpdateDownloadStatusReceiver). The service stops itself when
 * nothing is downloading or waiting.
 */
public class DownloadMonitorService extends Service implements Runnable {

    private static final String STATUS_ACTION = "com.brasanix.service.download.msg";

    /** Item id of the download that this process runs, so a row left at 1 by an ended process is resumed. */
    private static int runningItemId = Integer.MIN_VALUE;

    private volatile boolean stopped;

    private Thread worker;

    private volatile int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            if (worker == null || !worker.isAlive()) {
                stopped = false;
                worker = new Thread(this, "DownloadMonitor");
                worker.start();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    public void run() {
        BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);
        int seenStartId = lastStartId;
        while (!stopped) {
            seenStartId = lastStartId;
            List undergoing = dbManager.getDownloadProfilesByStatus(1);
            DownloadItem next = null;
            if (!undergoing.isEmpty()) {
                DownloadItem first = (DownloadItem) undergoing.get(0);
                if (first.getItemId() != runningItemId) {
                    next = first;
                }
            } else {
                List waiting = dbManager.getDownloadProfilesByStatus(0);
                for (int i = 0; i < waiting.size() && next == null; i++) {
                    if (((DownloadItem) waiting.get(i)).getState() == 0) {
                        next = (DownloadItem) waiting.get(i);
                    }
                }
            }
            if (next != null) {
                runningItemId = next.getItemId();
                DownloadQueue task = new DownloadTask(next, this);
                task.startDownload();
            }
            sendBroadcast(new Intent(STATUS_ACTION));
            if (next == null && undergoing.isEmpty()) {
                synchronized (this) {
                    if (seenStartId == lastStartId) {
                        worker = null;
                        break;
                    }
                }
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                break;
            }
        }
        stopSelf(seenStartId);
    }
}
