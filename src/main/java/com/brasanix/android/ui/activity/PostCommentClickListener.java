/*
 * Opens a WordsDialog titled for posting a comment, built with 140 and a ReplyPostCallback, and
 * keeps it in the activity's popupDialog field before showing it.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.widget.WordsDialog;

final class PostCommentClickListener implements View.OnClickListener {
	private HomeActivityInitializer owner;

	PostCommentClickListener(HomeActivityInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.popupDialog = new WordsDialog(owner.activity,
				"发表言论", new ReplyPostCallback(owner.activity), 140, (byte) 0);
		owner.activity.popupDialog.show();
	}
}
