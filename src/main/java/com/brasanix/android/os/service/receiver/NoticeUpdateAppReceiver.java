/*
 * On any broadcast, loads the stored app info under id -1 and, if there is any, shows an untitled
 * UpdateProductDialog for it. The intent's content is not read.
 */
package com.brasanix.android.os.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.brasanix.android.db.AppInfoDbHelper;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.ShareInfo;
import com.brasanix.android.ui.widget.UpdateProductDialog;

public class NoticeUpdateAppReceiver extends BroadcastReceiver {

	private BaseActivity activity;

	public NoticeUpdateAppReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		ShareInfo appInfo = AppInfoDbHelper.getInstance(activity).getAppInfo(-1);
		if (appInfo != null) {
		    UpdateProductDialog updateDialog = new UpdateProductDialog(activity, appInfo);
		    // Requested before show(), because window features must be set before the dialog's
		    // content is added.
		    updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    updateDialog.show();
		    
		}
	}
}
