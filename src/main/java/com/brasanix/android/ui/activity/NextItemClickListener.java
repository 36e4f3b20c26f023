package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * Shows the next message of the preview box. On the last message nothing changes.
 */
final class NextItemClickListener implements View.OnClickListener {
	private ShowMenuViewsTask task;

	NextItemClickListener(ShowMenuViewsTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		BaseActivity activity = task.activity;
		if (activity.messageList != null && activity.currentIndex < activity.messageList.size() - 1) {
			activity.currentIndex++;
			activity.currentItem = (UserProfile) activity.messageList.get(activity.currentIndex);
			activity.refreshPage();
		}
	}
}
