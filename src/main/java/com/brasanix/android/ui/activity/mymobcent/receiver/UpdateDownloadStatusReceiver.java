/*
 * Refreshes the download list behind an adapter each time a broadcast arrives. It asks the
 * download queue for undergoing, pending and completed tasks, joins them into one list in that
 * order, and hands that list to the adapter before telling the adapter to redraw. Broadcasts that
 * arrive before setAdapter has been called are ignored.
 */
package com.brasanix.android.ui.activity.mymobcent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brasanix.android.service.DownloadQueue;
import com.brasanix.android.heartbeat.DownloadTask;
import com.brasanix.android.ui.activity.mymobcent.download.DownloadListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Broadcast receiver to update download status in the list
 * 
 */
public class UpdateDownloadStatusReceiver extends BroadcastReceiver {

    /**
     * Set from outside through setAdapter, and null until then.
     */
    private DownloadListAdapter adapter;

    public final void setAdapter(DownloadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (adapter != null) {
            // Update DownloadList tasks
            DownloadQueue downloadQueue = new DownloadTask(context);
            List undergoingTasks = downloadQueue.getUndergoingTasks();
            List pendingTasks = downloadQueue.getPendingTasks();
            List completedTasks = downloadQueue.getCompletedTasks();
            // The order of the addAll calls sets list position: undergoing tasks first, then
            // pending, then completed.
            List tasks = new ArrayList();
            tasks.addAll(undergoingTasks);
            tasks.addAll(pendingTasks);
            tasks.addAll(completedTasks);

            adapter.setItems(tasks);
            adapter.notifyDataSetInvalidated();
            adapter.notifyDataSetChanged();
        }
    }
}
