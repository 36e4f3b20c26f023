package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.microblog.MicroblogBundledActivity;

/**
 * Opens the event list: the friends' events tab (3) when the home screen shows friends' events
 * (scope 1), otherwise the event hall tab (2).
 */
final class MoreEventsClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	MoreEventsClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MicroblogBundledActivity.class);
		intent.putExtra("STATUS_TYPE", BrasaNixHomeActivity.homeData.getAuthorId() == 1 ? 3 : 2);
		activity.startActivity(intent);
	}
}
