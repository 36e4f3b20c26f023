/*
 * Opens the UserActionDialog for the shown profile and wires it to a new AddFavoriteTask that gets
 * both the dialog and the profile.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.widget.UserActionDialog;

final class HomeMenuClickListener implements View.OnClickListener {

	private UserHomeActivity activity;

	HomeMenuClickListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AddFavoriteTask task = new AddFavoriteTask();
		UserActionDialog d = new UserActionDialog(activity,
				activity.userInfo, task, activity.handler);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Task and dialog refer to each other. The dialog takes the task in its constructor, so
		// the task can only get the dialog afterwards.
		task.setDialog(d);
		task.setFavoriteItem(activity.userInfo);
		d.show();
	}

}
