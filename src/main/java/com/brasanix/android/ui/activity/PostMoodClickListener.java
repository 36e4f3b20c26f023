/*
 * Opens a WordsDialog titled for publishing a mood, built with 50 and a PublishMessageListener,
 * and keeps it in the activity's popupDialog field before showing it.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.widget.WordsDialog;

final class PostMoodClickListener implements View.OnClickListener {
	private HomeActivityInitializer owner;

	PostMoodClickListener(HomeActivityInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.popupDialog = new WordsDialog(owner.activity,
				"发布心情", new PublishMessageListener(owner.activity), 50, (byte) 0);
		owner.activity.popupDialog.show();
	}
}
