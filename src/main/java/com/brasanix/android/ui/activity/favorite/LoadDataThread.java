/*
 * Appends the next page to the current tab for a load-more row. It fetches the page, copies the
 * tab's list, drops the copy's last row, adds any fetched rows, stores the copy back and sends
 * message 1 or 2. The activity's onStateChanged starts it, and the adapters call that method as
 * their load callback. Unlike the full load, it sends no wait-tip messages.
 */
package com.brasanix.android.ui.activity.favorite;

import com.brasanix.android.heartbeat.SnsServiceImpl;

import java.util.ArrayList;
import java.util.List;

final class LoadDataThread extends Thread {

    private MyFavoriteBundledListActivity activity;
    private final int page, pageSize;

    LoadDataThread(MyFavoriteBundledListActivity activity, int currentPage, int pageSize) {
        this.activity = activity;
        this.page = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {
        // 最后一项是“加载更多”行，先移除再追加新数据
        // Each branch changes a copy of the shown list; message 2 hands it to the adapter on the
        // screen's thread.
        if (activity.listType == 100) { //微博分组
            // The page and size come from the load-more row, so mode 2 asks for page 3 of size 10.
            List list = new SnsServiceImpl(activity).getTalkBookmarks(activity.userId, page, pageSize);
            List shown = new ArrayList(activity.microblogList);
            if ((null == list) || (0 == list.size())) {
                // On an empty or null page only the last row goes, so no load-more row is left to
                // ask for another page.
                shown.remove(shown.size() - 1);
            } else {
                // Example: 11 shown rows (10 items plus the load-more row) and a page of 10 leave
                // the copy at 10 rows, then 20.
                shown.remove(shown.size() - 1);
                shown.addAll(list);
            }
            activity.microblogList = shown;
        } else if (activity.listType == 101) {
            List list = new SnsServiceImpl(activity).getAppBookmarks(activity.userId, page, pageSize);
            List shown = new ArrayList(activity.favoriteList);
            if ((null == list) || (0 == list.size())) {
                shown.remove(shown.size() - 1);
            } else {
                shown.remove(shown.size() - 1);
                shown.addAll(list);
            }
            activity.favoriteList = shown;
        } else if (activity.listType == 102) {
            List list = new SnsServiceImpl(activity).getPlaceBookmarks(activity.userId, page, pageSize);
            List shown = new ArrayList(activity.favoriteList);
            if ((null == list) || (0 == list.size())) {
                // The size check keeps remove(-1) from throwing when the copy is empty.
                if (shown.size() > 0) {
                    shown.remove(shown.size() - 1);
                }
            } else {
                shown.remove(shown.size() - 1);
                shown.addAll(list);
            }
            activity.favoriteList = shown;
        }
        // The same choice as in FetchDataThread: 1 builds an adapter when this tab has none yet,
        // and otherwise 2 swaps the stored copy into the existing one.
        if (activity.listType == 100) {
            if (activity.microblogAdapter == null) {
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } else {
            if (activity.favoriteAdapter == null) {
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        }
    }

}
