/*
 * A single worker thread, started by onStartCommand, loops over notifyCounts and then sleeps for
 * HeartBeatOSService.heartBeatIntervalMs. That interval is read afresh each round, so a new value
 * set by the heartbeat applies to the next pause. onDestroy sets stopped and interrupts the
 * thread, which cuts the sleep short and ends the loop. The previous round's counts are kept in
 * two fields so that only a rise raises a notification.
 */
package com.brasanix.android.os.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.config.AppSettings;

/**
 * Once per heartbeat interval, counts the unread messages and the new actions that the heartbeat
 * stored and broadcasts them to the bounce panel of the screen in front. While no screen is in
 * front, a rise in either count is shown as a status bar notification.
 */
public class MsgActionNotificationService extends Service implements Runnable {

    /**
     * Extra keys under which the two counts travel in the bounce panel broadcast.
     */
    public static final String newMsgCountKey = "NEW_MSG_COUNT";

    public static final String newActionCountKey = "NEW_ACTION_COUNT";

    private static final int NOTIFICATION_ID = 1001;

    private static final String CHANNEL_ID = "brasanix_msg";

    private volatile boolean stopped;

    private Thread worker;

    /**
     * Counts from the previous round with a logged-in user, overwritten every such round whether
     * or not a notification was shown. For example, 3 then 3 again does not notify twice, while 3
     * then 4 does.
     */
    private int notifiedMsgCount;

    private int notifiedActionCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One worker per service instance; further starts while it exists do nothing.
        if (worker == null) {
            stopped = false;
            worker = new Thread(this, "MsgActionNotification");
            worker.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        while (!stopped) {
            notifyCounts();
            try {
                Thread.sleep(HeartBeatOSService.heartBeatIntervalMs);
            } catch (InterruptedException e) {
                // The interrupt from onDestroy ends the thread here without waiting for the
                // stopped check.
                return;
            }
        }
    }

    private void notifyCounts() {
        int userId = new ApiServiceImpl(this).getUserId();
        // With no logged-in user, nothing is broadcast and the last counts stay as they were.
        if (userId <= 0) {
            return;
        }
        int msgCount = new SnsApiClient(this).getUnreadCount(this, userId);
        int actionCount = new SnsActionApi(this).getReceivedActionCount(this, userId);

        Intent intent = new Intent("com.brasanix.service.bouncepanel");
        intent.putExtra(newMsgCountKey, msgCount);
        intent.putExtra(newActionCountKey, actionCount);
        sendBroadcast(intent);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Zero in both counts clears the notification even while AppSettings.enabled is true.
        // Otherwise it is shown only while enabled is false and one count has risen, e.g. messages
        // going from 2 to 5.
        if (msgCount == 0 && actionCount == 0) {
            manager.cancel(NOTIFICATION_ID);
        } else if (!AppSettings.enabled && (msgCount > notifiedMsgCount || actionCount > notifiedActionCount)) {
            manager.notify(NOTIFICATION_ID, buildNotification(manager, msgCount, actionCount));
        }
        notifiedMsgCount = msgCount;
        notifiedActionCount = actionCount;
    }

    private Notification buildNotification(NotificationManager manager, int msgCount, int actionCount) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification needs a channel; creating one again with the same id does
            // not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent open = new Intent(this, BrasaNixHomeActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent, and FLAG_IMMUTABLE is required
        // on newer platform targets.
        PendingIntent pending = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String text = "您有" + msgCount + "条新消息，" + actionCount + "个新动作";
        return builder.setSmallIcon(R.drawable.msg_pop_button4_n)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setTicker(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .getNotification();
    }
}
