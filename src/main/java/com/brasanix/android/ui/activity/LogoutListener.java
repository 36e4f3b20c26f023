/*
 * Dialog button listener that shuts the app down on logout by stopping location updates, resetting
 * an interrupted download, stopping background services and finishing the activity.
 */
package com.brasanix.android.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.android.os.service.MsgActionNotificationService;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.state.ActivityState;

import java.util.List;

final class LogoutListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    LogoutListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Location updates stop first, and the settings flag is cleared before services are
        // stopped.
        LocationHelper.stopLocationUpdates((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        AppSettings.enabled = false;

        BrasanixDbManager dbManager =  BrasanixDbManager.getInstance(activity);

            // Only the first item returned for status 1 is reset: its progress goes to 0, its
            // state is written as 1, and it is saved with the flag true.
            List<DownloadItem> downloadingItem = dbManager.getDownloadProfilesByStatus(1);
            if(downloadingItem!=null && !downloadingItem.isEmpty()){
                DownloadItem downloadItem = downloadingItem.get(0);
                downloadItem.setProgress(0);
                downloadItem.setState(1);
                dbManager.addOrUpdateAppDownloadProfile(downloadItem,true);
            }

        // The download monitor, publish queue, heartbeat and notification services are each
        // stopped in turn.
        activity.stopService(new Intent(activity,DownloadMonitorService.class));

        // stop service for publish queue
        activity.stopService(new Intent(activity,UserPublishContentQueue.class));

        activity.stopHeartBeatService();

        activity.stopService(new Intent(activity,MsgActionNotificationService.class));

        // The SDK string is parsed to an int; below FROYO the package is restarted before
        // finishing, otherwise ActivityState.isActive is set to true first.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {

            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(activity.getPackageName());
            activity.finish();
        } else {
            ActivityState.isActive = true;
            activity.finish();
        }

    }
}
