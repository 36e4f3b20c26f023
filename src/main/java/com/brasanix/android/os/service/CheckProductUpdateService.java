package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brasanix.android.R;
import com.brasanix.android.db.AppInfoDbHelper;
import com.brasanix.android.heartbeat.ReaderApi;
import com.brasanix.android.ui.activity.model.ShareInfo;

/**
 * Asks the publisher once per start for the reader's release and for a newer client. The reader's
 * release is stored under id -2 (the download prompt offers it), a newer client under id -1, and
 * updateAction is then broadcast so that NoticeUpdateAppReceiver offers the update.
 */
public class CheckProductUpdateService extends Service implements Runnable {

    public static final String updateAction = "com.brasanix.service.update";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(this, "CheckProductUpdate").start();
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        ReaderApi readerApi = new ReaderApi(this);
        AppInfoDbHelper dbHelper = AppInfoDbHelper.getInstance(this);

        ShareInfo reader = readerApi.getReaderReleaseInfo();
        if (reader.getUrl() != null && reader.getUrl().length() > 0) {
            reader.setWidth(-2);
            dbHelper.saveAppInfo(reader);
        }

        ShareInfo client = readerApi.getClientUpdateInfo(getResources().getString(R.string.app_version));
        // height holds the publisher's isUpdate flag
        if (client.getHeight() == 1) {
            client.setWidth(-1);
            if (dbHelper.saveAppInfo(client)) {
                sendBroadcast(new Intent(updateAction));
            }
        }
        stopSelf();
    }
}
