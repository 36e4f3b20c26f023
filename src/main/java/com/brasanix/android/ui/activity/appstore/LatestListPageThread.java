package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.service.AppStoreService;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Load data subthread
 * 
 */
final class LatestListPageThread extends Thread {
    private AppStoreLatestListActivity activity;
    private final int page;
    private final int pageSize;
    private final boolean refresh;

    LatestListPageThread(AppStoreLatestListActivity activity, int page, int pageSize,
            boolean refresh) {
        this.activity = activity;
        this.page = page;
        this.pageSize = pageSize;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        // Page 1 puts an empty list in place of the shown one and redraws before fetching, so old
        // entries vanish while loading. The shown list is never changed here: the update task
        // hands each new list to the adapter on the screen's thread.
        if (page == 1) {
            activity.items = new ArrayList<>();
            activity.updateList();
            activity.showLoading();
        }
        List newItems = new ArrayList<>();
        AppStoreService appStoreService = new AppRemoteSource(activity);
        // An empty list always fetches with refresh off; otherwise the caller's refresh flag is
        // passed.
        if (activity.items.isEmpty()) {
            newItems.addAll(appStoreService.getLatestApps(activity, activity.categoryId, page,
                    pageSize, DeviceInfo.getUserAgent(), DeviceInfo.getResolution(activity),
                    false, activity.domainUrl));
        } else {
            newItems.addAll(appStoreService.getLatestApps(activity, activity.categoryId, page,
                    pageSize, DeviceInfo.getUserAgent(), DeviceInfo.getResolution(activity),
                    refresh, activity.domainUrl));
        }
        List items = new ArrayList(activity.items);
        if (newItems.size() > 0 && page == 1) {
            // Clearing the adapter makes the update task build a new one for the replaced list.
            activity.adapter = null;
            items = newItems;
        } else if (newItems.size() > 0) {
            // On later pages the last entry of a copy is dropped before appending, e.g. 11
            // entries plus 10 new gives 20.
            items.remove(items.size() - 1);
            items.addAll(newItems);
        } else {
            // With nothing new the last entry is still removed, so the list shrinks by one.
            if (items.size() > 0) {
                items.remove(items.size() - 1);
            }
        }
        activity.items = items;
        activity.updateList();
    }
}
