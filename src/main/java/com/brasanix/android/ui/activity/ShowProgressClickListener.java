/*
 * Opens a title-less ChatHistoryDialog for the position of the activity's current item, handing it
 * the activity's UI handler.
 */
package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.widget.ChatHistoryDialog;

public final class ShowProgressClickListener implements View.OnClickListener {

	private BaseActivity activity;

	public ShowProgressClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	
		UserProfile profile = activity.currentItem;

	
		ChatHistoryDialog progressDialog = new ChatHistoryDialog(
				activity, activity.getUiHandler(),profile.getPosition());

		// Requested before show, as the platform requires for window features.
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		progressDialog.show();

	}

};
