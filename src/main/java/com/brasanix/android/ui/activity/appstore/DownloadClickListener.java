/*
 * Queues the shown app for download when its view is tapped. The tap is refused with a tip when no
 * download URL is usable. Otherwise a DownloadItem is built from the activity's appInfo and stored
 * through BrasanixDbManager, and the download queue dialog opens.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.ui.widget.menu.TipView;

final class DownloadClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    DownloadClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        // A null URL, an empty URL, or one equal to the intro text all count as unsupported. Null
        // is tested first, so equals() is never called on null.
        if ((this.owner.activity.appInfo.getDownloadUrl() == null)
                || (this.owner.activity.appInfo.getDownloadUrl().equals(""))
                || (this.owner.activity.appInfo.getDownloadUrl().equals(
                        this.owner.activity.appInfo.getIntro()))) {
            new TipView(this.owner.activity,
                    "您的手机不支持该平台应用！", 0, 2,
                    this.owner.activity.mainFrame).show();
            // Returning here means nothing is stored and no queue dialog opens.
            return;
        }
        // The new item starts with zero priority, retry count and progress. Its id, url, path and
        // total are filled from appInfo's id, title, download URL and rating, in that order.
        DownloadItem localDownloadItem = new DownloadItem();
        localDownloadItem.setItemId(this.owner.activity.appInfo.getId());
        localDownloadItem.setUrl(this.owner.activity.appInfo.getTitle());
        localDownloadItem.setPriority(0);
        localDownloadItem.setRetryCount(0);
        localDownloadItem
                .setPath(this.owner.activity.appInfo
                        .getDownloadUrl());
        localDownloadItem.setProgress(0);
        localDownloadItem.setTotal(this.owner.activity.appInfo
                .getRating());
        // The item is stored before the queue dialog opens, so the dialog can already list it.
        BrasanixDbManager.getInstance(this.owner.activity)
                .addOrUpdateAppDownloadProfile(localDownloadItem, false);
        AppStoreAppDetailActivity.showDownloadQueueDialog(this.owner.activity);
    }
}
