/*
 * Runs on its own thread to read the undergoing, pending and completed download lists from a new
 * DownloadTask and store them on the downloads activity. It then calls postAdapterUpdate so the
 * list refresh happens on the activity's handler.
 */
package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.service.DownloadQueue;
import com.brasanix.android.heartbeat.DownloadTask;

final class DownloadsLoaderThread extends Thread
{

    private MyBrasaNixDownloadsActivity activity;

    DownloadsLoaderThread(MyBrasaNixDownloadsActivity a)
    {
        activity = a;
    }

    @Override
    public final void run()
    {
        try
        {
            // Any exception is printed and swallowed, so a failure skips the remaining list
            // assignments and the adapter update.
            DownloadQueue downloadtask = new DownloadTask(activity);
            activity.downloadList = downloadtask.getUndergoingTasks();
            activity.pendingList = downloadtask.getPendingTasks();
            activity.completedList = downloadtask.getCompletedTasks();
            MyBrasaNixDownloadsActivity.postAdapterUpdate(activity);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
