/*
 * Loads one page of ten statuses off the UI thread for the activity held by a BundledLoadCallback,
 * using that activity's current statusType and this thread's page and cacheFirst values. A
 * non-empty result replaces the activity's statuses list and calls notifyStatusesLoaded, which
 * queues the adapter work on the handler. A null or empty result instead posts a NoDataTextSetter
 * 100 ms later. Message 3 is sent whether or not rows came back.
 */
package com.brasanix.android.ui.activity.microblog;

import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.List;

final class LoadStatusesThread extends Thread {

    private final int page;

    private final boolean cacheFirst;

    private BundledLoadCallback callback;

    LoadStatusesThread(BundledLoadCallback callback, int page,
            boolean cacheFirst) {
        this.callback = callback;
        this.page = page;
        this.cacheFirst = cacheFirst;
    }

    @Override
    public final void run() {
        try {
            // statusType is read from the activity when run executes, not when the thread is
            // built, so a type change made before start() applies to this load.
            List<UserProfile> items = callback.activity.loadStatuses(
                    callback.activity.statusType, page, 10,
                    cacheFirst);
            callback.activity.handler.sendEmptyMessage(3);
            if (items != null && items.size() > 0) {
                callback.activity.statuses = items;
                callback.activity.notifyStatusesLoaded();
            } else {
            	MicroblogBaseActivity activity = callback.activity;
            	activity.getUiHandler()
                        .postDelayed(
                                new NoDataTextSetter(activity),
                                100);
            }
        } catch (Exception e) {
            // If loading throws, message 3 is sent and NoDataTextSetter is posted.
            e.printStackTrace();
            callback.activity.handler.sendEmptyMessage(3);
            callback.activity.getUiHandler().postDelayed(
                    new NoDataTextSetter(callback.activity), 100);
        }
    }
    
}
