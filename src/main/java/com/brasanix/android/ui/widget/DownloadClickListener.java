/*
 * Click handler for the update dialog. It records a download entry for the dialog's product
 * through BrasanixDbManager, dismisses the dialog and opens MyBrasaNixDownloadsActivity.
 */
package com.brasanix.android.ui.widget;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadsActivity;

final class DownloadClickListener implements View.OnClickListener {
	
	private UpdateProductDialog owner;
	
	DownloadClickListener(UpdateProductDialog owner) { this.owner = owner; }
	
	@Override
	public final void onClick(View v) { 
		DownloadItem di = new DownloadItem();
		di.setItemId(-1);
		di.setUrl("Zentor");
		di.setPriority(0);
		di.setRetryCount(0);
		// The product URL goes into path and its size into attempts, with
		// AppStoreBaseActivity.TYPE_SOFTWARE as total.
		di.setPath(owner.product.getUrl());
		di.setProgress(0);
		di.setTotal(AppStoreBaseActivity.TYPE_SOFTWARE);
		di.setAttempts(owner.product.getSize());
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(owner.getContext());
		dbManager.addOrUpdateAppDownloadProfile(di, true);
		
		// The dialog is dismissed first, but its context is still used to launch the activity.
		owner.dismiss();
		Intent intent = new Intent(owner.getContext(), MyBrasaNixDownloadsActivity.class);
		owner.getContext().startActivity(intent);
	}
}
