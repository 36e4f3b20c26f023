package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.service.AppStoreService;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.util.DeviceInfo;

/**
 * Load hot data
 * 
 */
final class HotListLoadThread extends Thread {
    private AppStoreHotListActivity activity;
    private final int page;
    private final int pageIndex = 1;
    private final int pageSize = 10;

    HotListLoadThread(AppStoreHotListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            AppStoreService appStoreService = new AppRemoteSource(activity);
            // Always asks for the first page of ten items, with the refresh flag set.
            activity.items = appStoreService.getHotApps(activity, page, pageIndex, pageSize,
                    DeviceInfo.getUserAgent(), DeviceInfo.getResolution(activity), true,
                    activity.domainUrl);
            // A null or empty result leaves the list untouched; the loading views are hidden and
            // showNoDataDelayed is called instead.
            if (activity.items != null && activity.items.size() > 0) {
                activity.updateList();
            } else {
                activity.hideLoading();
                activity.showNoDataDelayed();
            }
        } catch (Exception ex) {
            // Any exception is printed and handled like an empty result: the loading views are
            // hidden and showNoDataDelayed is called.
            ex.printStackTrace();
            activity.hideLoading();
            activity.showNoDataDelayed();
        }
    }
}
