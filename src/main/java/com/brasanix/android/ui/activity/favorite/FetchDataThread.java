/*
 * Loads one page of bookmarks for the current tab on a background thread and reports to the screen
 * only through handler messages. For tabs 100, 101 and 102 it calls the matching SnsServiceImpl
 * fetch with the activity's userId, then sends message 3 to hide the wait tip. An empty result
 * then shows the no-data text. Otherwise the result replaces the tab's list, followed by message 1
 * when no adapter exists yet or message 2 when one does.
 */
package com.brasanix.android.ui.activity.favorite;

import com.brasanix.android.heartbeat.SnsServiceImpl;

import java.util.List;

final class FetchDataThread extends Thread {

    private DataLoadCallback owner;
    private final int page, pageSize;

    FetchDataThread(DataLoadCallback dataLoadCallback, int page, int pageSize) {
        this.owner = dataLoadCallback;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {

        // If anything here throws, the exception is printed and message 3 is still sent, so the
        // wait tip is hidden.
        try {
            // Any other listType matches no branch, so nothing is fetched and no message is sent.
            if (owner.activity.listType == 100) {
                List list = new SnsServiceImpl(owner.activity).getTalkBookmarks(
                        owner.activity.userId, page, pageSize);
                // Message 3 is queued before showNoDataDelayed posts its runnable 100 ms later.
                // The hide therefore runs first, and the no-data text stays visible afterwards.
                owner.activity.handler.sendEmptyMessage(3);
                // A null result is treated the same as an empty page. For example, page 1 of size
                // 10 returning 0 rows ends with the tip showing the no-data text.
                if ((null == list || list.size() == 0)) {
                    owner.activity.showNoDataDelayed();
                } else {
                    // The list is stored before message 1 or 2 is sent, so the handler reads the
                    // new page when it rebuilds or updates the adapter.
                    owner.activity.microblogList = list;
                    // 1 creates and sets a new adapter, and 2 gives the existing adapter the
                    // stored list. The check picks the adapter field that matches the tab.
                    if (owner.activity.listType == 100) {
                        if (owner.activity.microblogAdapter == null) {
                            owner.activity.handler.sendEmptyMessage(1);
                        } else {
                            owner.activity.handler.sendEmptyMessage(2);
                        }
                    } else {
                        if (owner.activity.favoriteAdapter == null) {
                            owner.activity.handler.sendEmptyMessage(1);
                        } else {
                            owner.activity.handler.sendEmptyMessage(2);
                        }
                    }
                }
            } else if (owner.activity.listType == 101) {
                // Tab 101 stores its result in favoriteList, as the other non-microblog tabs do.
                List list = new SnsServiceImpl(owner.activity).getAppBookmarks(
                        owner.activity.userId, page, pageSize);
                owner.activity.handler.sendEmptyMessage(3);
                if ((null == list || 0 == list.size())) {
                    owner.activity.showNoDataDelayed();
                } else {
                    owner.activity.favoriteList = list;
                    if (owner.activity.listType == 100) {
                        if (owner.activity.microblogAdapter == null) {
                            owner.activity.handler.sendEmptyMessage(1);
                        } else {
                            owner.activity.handler.sendEmptyMessage(2);
                        }
                    } else {
                        if (owner.activity.favoriteAdapter == null) {
                            owner.activity.handler.sendEmptyMessage(1);
                        } else {
                            owner.activity.handler.sendEmptyMessage(2);
                        }
                    }
                }
            } else if (owner.activity.listType == 102) {
                // Tab 102 follows the same steps as 101, with the place fetch.
                List list = new SnsServiceImpl(owner.activity).getPlaceBookmarks(
                        owner.activity.userId, page, pageSize);
                owner.activity.handler.sendEmptyMessage(3);
                if ((null == list || list.size() == 0)) {
                    owner.activity.showNoDataDelayed();
                } else {
                    owner.activity.favoriteList = list;
                    if (owner.activity.listType == 100) {
                        if (owner.activity.microblogAdapter == null) {
                            owner.activity.handler.sendEmptyMessage(1);
                        } else {
                            owner.activity.handler.sendEmptyMessage(2);
                        }
                    } else {
                        if (owner.activity.favoriteAdapter == null) {
                            owner.activity.handler.sendEmptyMessage(1);
                        } else {
                            owner.activity.handler.sendEmptyMessage(2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Hiding the tip here keeps it from staying on screen when a fetch fails.
            owner.activity.handler.sendEmptyMessage(3);
            e.printStackTrace(); 
        }

    }
}
