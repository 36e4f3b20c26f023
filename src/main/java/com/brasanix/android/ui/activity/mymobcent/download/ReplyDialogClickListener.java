/*
 * Opens a title-less UserActionDialog for the given message, backed by a new PostSubmitTask that
 * is given the dialog and the message as its topic before the dialog is shown.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.PostSubmitTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class ReplyDialogClickListener implements View.OnClickListener {

	private TopicDetail message;
	private PrivateMsgListAdapter adapter;

	public ReplyDialogClickListener(PrivateMsgListAdapter adapter, TopicDetail message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
		PostSubmitTask postSubmitTask = new PostSubmitTask();
		// The adapter's activity must be a BaseActivity, or this cast throws ClassCastException.
		UserActionDialog dialog = new UserActionDialog((BaseActivity)adapter.activity, message, postSubmitTask, adapter.handler);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		postSubmitTask.setDialog(dialog);
		postSubmitTask.setTopic(message);
		dialog.show();

	}

}
