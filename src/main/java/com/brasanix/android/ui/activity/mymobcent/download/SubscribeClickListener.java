/*
 * When the dialog button is pressed, looks up the stored app record with id -2 and, if one exists,
 * queues a download item for it and starts the activity's download monitor.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.content.DialogInterface;

import com.brasanix.android.db.AppInfoDbHelper;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.model.ShareInfo;

final class SubscribeClickListener implements DialogInterface.OnClickListener {

	private StopResumeClickListener owner;
    
    SubscribeClickListener(StopResumeClickListener owner) {
        this.owner = owner;
    }
    
	public void onClick(DialogInterface dialog, int which) {
		ShareInfo givenApp = AppInfoDbHelper.getInstance(owner.adapter.activity).getAppInfo(-2);
		    	
    	// Without a record nothing is queued and the monitor is not started.
    	if(givenApp != null) {
    		// The item reuses id -2; its path comes from the record's URL and its attempts field
    		// from the record's size, with priority, retry count and progress starting at 0.
    		DownloadItem item = new DownloadItem();
    		item.setItemId(-2);
    		item.setUrl("摩锐阅读");
    		item.setPriority(0);
    		item.setRetryCount(0);
    		item.setPath(givenApp.getUrl());
    		item.setProgress(0);
    		item.setTotal(AppStoreBaseActivity.TYPE_SOFTWARE);
    		item.setAttempts(givenApp.getSize());
    		
    		// owner.adapter.activity must be a BaseActivity, or the cast after this call fails.
    		BrasanixDbManager.getInstance(owner.adapter.activity).addOrUpdateAppDownloadProfile(item, true);
    		
    		((BaseActivity)owner.adapter.activity).startDownloadMonitor();
    	}
    }
}
