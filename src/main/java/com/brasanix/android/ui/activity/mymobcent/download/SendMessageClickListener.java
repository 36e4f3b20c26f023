/*
 * Opens a WordsDialog for writing a private message about the given message, with a
 * SendMessageCallback that receives the dialog before it is shown.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.action.SendMessageCallback;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.WordsDialog;

public final class SendMessageClickListener implements View.OnClickListener {

	private TopicDetail message;
	private PrivateMsgListAdapter adapter;

	public SendMessageClickListener(PrivateMsgListAdapter adapter, TopicDetail message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
		SendMessageCallback sendMessageTask = new SendMessageCallback((BaseActivity)adapter.activity, message, adapter.handler);
		// The recipient named in the prompt is the forum name, or the title when that is null;
		// RowClickListener sets both to the row's signature.
		String to = (message.getForumName() == null ? message.getTitle() : message.getForumName());
		WordsDialog dialog = new WordsDialog((BaseActivity)adapter.activity, "给"+ to + "发私信：", sendMessageTask, R.string.dialog_hint_msg_follow);
		sendMessageTask.setDialog(dialog);
		dialog.show();

	}
}
