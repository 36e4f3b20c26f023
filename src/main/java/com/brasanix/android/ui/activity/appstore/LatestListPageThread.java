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
        // Page 1 empties the shown list and redraws before fetching, so old entries vanish while
        // loading.
        if (page == 1) {
            if (activity.items != null) {
                activity.items.clear();
            }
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
        if (newItems.size() > 0 && page == 1) {
            // Clearing the adapter makes the update task build a new one for the replaced list.
            activity.adapter = null;
            activity.items = newItems;
        } else if (newItems.size() > 0) {
            // On later pages the last entry is dropped before appending, e.g. 11 entries plus 10
            // new gives 20.
            activity.items.remove(activity.items.size() - 1);
            activity.items.addAll(newItems);
        } else {
            // With nothing new the last entry is still removed, so the list shrinks by one.
            if (activity.items.size() > 0) {
                activity.items.remove(activity.items.size() - 1);
            }
        }
        activity.updateList();
    }
}
