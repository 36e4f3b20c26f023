package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.action.SendMessageCallback;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.widget.WordsDialog;

/**
 * Opens a private message dialog to the sender of the message in the preview box, which must be
 * set.
 */
final class PrivateMessageClickListener implements View.OnClickListener {
	private BaseActivity activity;

	PrivateMessageClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// As in the other preview box actions, position is the sender's id and signature the name.
		UserProfile item = activity.currentItem;
		TopicDetail user = new TopicDetail();
		user.setTopicId(item.getPosition());
		user.setTitle(item.getSignature());
		user.setForumName(item.getSignature());
		SendMessageCallback callback = new SendMessageCallback(activity, user, activity.getUiHandler());
		activity.popupDialog = new WordsDialog(activity, "给" + item.getSignature() + "发私信：",
				callback, R.string.dialog_hint_msg_follow);
		callback.setDialog(activity.popupDialog);
		activity.popupDialog.show();
	}
}
