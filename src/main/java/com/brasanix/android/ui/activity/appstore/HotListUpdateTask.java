/*
 * Runnable that hides the loading views and puts the activity's current items into its list view.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.ui.activity.appstore.category.AppListAdapter;

final class HotListUpdateTask implements Runnable {
    private AppStoreHotListActivity activity;

    HotListUpdateTask(AppStoreHotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideLoading();

        // With no adapter, as on first load or after page 1 is fetched again, a new AppListAdapter
        // bound to handler4 is set; otherwise the existing one takes the new list and redraws.
        if (activity.adapter == null) {
            activity.adapter = new AppListAdapter(activity, activity.items, activity,
                    activity.handler4);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.setAppList(activity.items);
            activity.adapter.notifyDataSetInvalidated();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
