/*
 * Loads one app's detail on a background thread. It builds an ApiService and an AppStoreService
 * around the activity and asks the service for the detail of appId, passing the user id, user
 * agent, screen resolution and the activity's domainUrl. The result goes into activity.appInfo,
 * and the activity is then asked to post its detail update.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.service.AppStoreService;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.util.DeviceInfo;

final class AppDetailLoadThread extends Thread
{

    AppDetailLoadThread(AppStoreAppDetailActivity appstoreappdetailactivity, int i)
    {
        super();
        activity = appstoreappdetailactivity;
        appId = i;
    }

    public final void run()
    {
        try
        {
            ApiService userService = new ApiServiceImpl(activity);
            AppStoreService appStoreService = new AppRemoteSource(activity);
            activity.appInfo = appStoreService.fetchAppDetail(userService.getUserId(), appId, 
                    DeviceInfo.getUserAgent(), DeviceInfo.getResolution(activity), activity.domainUrl);
            // A null result leaves appInfo null, and no update is posted.
            if(activity.appInfo != null)
            {
                AppStoreAppDetailActivity.postDetailUpdate(activity);
            }
        }
        catch(Exception exception)
        {
            // Any exception, including one from the fetch, is only printed, and no update is
            // posted.
            exception.printStackTrace();
        }
    }

    private final int appId;
    private AppStoreAppDetailActivity activity;
}
