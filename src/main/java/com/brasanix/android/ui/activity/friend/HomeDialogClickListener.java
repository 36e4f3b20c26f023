/*
 * Opens a ChatHistoryDialog for the profile shown in UserHomeActivity, built with the activity's
 * UI handler and the profile's getTopicId().
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.widget.ChatHistoryDialog;

final class HomeDialogClickListener implements View.OnClickListener {

	private UserHomeActivity activity;

	HomeDialogClickListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChatHistoryDialog d = new ChatHistoryDialog(activity, activity
				.getUiHandler(), activity.userInfo.getTopicId());
		// Must come before show(), since a window feature cannot be requested once the dialog's
		// content is set.
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.show();
	}

}
