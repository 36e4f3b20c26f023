package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * Shows the previous message of the preview box. On the first message nothing changes.
 */
final class PreviousItemClickListener implements View.OnClickListener {
	private ShowMenuViewsTask task;

	PreviousItemClickListener(ShowMenuViewsTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		BaseActivity activity = task.activity;
		if (activity.messageList != null && activity.currentIndex > 0) {
			activity.currentIndex--;
			activity.currentItem = (UserProfile) activity.messageList.get(activity.currentIndex);
			activity.refreshPage();
		}
	}
}
