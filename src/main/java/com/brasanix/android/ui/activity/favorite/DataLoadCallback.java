/*
 * Starts a full reload of the current tab. It empties or creates that tab's list, queues message 5
 * so the handler sets an adapter around the empty list, queues message 4 to show the wait tip, and
 * then starts FetchDataThread for the requested page.
 */
package com.brasanix.android.ui.activity.favorite;

import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.ArrayList;

final class DataLoadCallback implements StateChangeListener {

    final MyFavoriteBundledListActivity activity;

    DataLoadCallback(MyFavoriteBundledListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(int currentPage, int pageSize, boolean isOperation) {
        // Tab 100 uses microblogList, and every other tab shares favoriteList. clear() empties the
        // list object itself, which an adapter may also hold.
        if (activity.listType == 100) {
            if (null == activity.microblogList) {
                activity.microblogList = new ArrayList();
            } else {
                activity.microblogList.clear();
            }
        } else {
            if (null == activity.favoriteList) {
                activity.favoriteList = new ArrayList();
            } else {
                activity.favoriteList.clear();
            }
        }
        // Both messages go to the same handler queue in this order, so the empty adapter is set
        // before the wait tip is shown.
        activity.handler.sendEmptyMessage(5);
        activity.handler.sendEmptyMessage(4);
        new FetchDataThread(this, currentPage, pageSize).start();
    }

}
