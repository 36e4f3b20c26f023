package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.PostSubmitTask;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

/**
 * Opens the action dialog for the sender of the message in the preview box, wired to a post
 * task. currentItem must be set.
 */
final class ShowFeedDialogClickListener implements View.OnClickListener {
	private BaseActivity activity;

	ShowFeedDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TopicDetail user = new TopicDetail();
		user.setTopicId(activity.currentItem.getPosition());
		user.setTitle(activity.currentItem.getSignature());
		user.setForumName(activity.currentItem.getSignature());
		PostSubmitTask task = new PostSubmitTask();
		UserActionDialog dialog = new UserActionDialog(activity, user, task,
				activity.getUiHandler());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		task.setDialog(dialog);
		task.setTopic(user);
		dialog.show();
	}
}
