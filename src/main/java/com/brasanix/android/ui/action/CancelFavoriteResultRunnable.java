/*
 * Applies the result of a cancel-favorite request on the UI thread. On failure it shows the result
 * text. On success it removes the entry at the request's position from the shared items list and
 * tells the adapter to redraw.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class CancelFavoriteResultRunnable implements Runnable {
    private CancelFavoriteThread thread;
    private final String result;

    CancelFavoriteResultRunnable(CancelFavoriteThread thread, String result) {
        this.thread = thread;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result == null || !this.result.equals("rs_succ")) {
            TipView tipView = new TipView(this.thread.request.activity, this.result, 0, 2,
                    this.thread.request.activity.mainFrame);
            tipView.show();
            return;
        }
        TipView tipView = new TipView(this.thread.request.activity, "已取消收藏", 1, 1, this.thread.request.activity.mainFrame);
        tipView.show();
        // Removal happens only after "rs_succ", and position must still point to the same entry at
        // this time. The list is changed before the adapter is notified, so the redraw sees the
        // shorter list.
        this.thread.request.items.remove(this.thread.request.position);
        this.thread.request.adapter.notifyDataSetInvalidated();
        this.thread.request.adapter.notifyDataSetChanged();
    }
}
