/*
 * Despite its name, opens a title-less UserActionDialog backed by an AddFavoriteTask; the task
 * gets the dialog and the message as its favorite item before the dialog is shown.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class ShowReplyDialogListener implements View.OnClickListener {

	private TopicDetail message;
	private PrivateMsgListAdapter adapter;

	public ShowReplyDialogListener(PrivateMsgListAdapter adapter, TopicDetail message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
	    AddFavoriteTask addFavoriteTask = new AddFavoriteTask();
    	// As in ReplyDialogClickListener, this cast requires the adapter's activity to be a
    	// BaseActivity.
    	UserActionDialog dialog = new UserActionDialog((BaseActivity)adapter.activity,
    			message, addFavoriteTask, adapter.handler);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	addFavoriteTask.setDialog(dialog);
    	addFavoriteTask.setFavoriteItem(message);
    	dialog.show();

	}
}
