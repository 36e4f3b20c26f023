package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.microblog.MicroblogBundledActivity;

/**
 * Opens the status list: the friends' statuses tab (4) when the home screen shows friends'
 * statuses (scope 1), otherwise the status hall tab (1).
 */
final class MoreStatusClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	MoreStatusClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MicroblogBundledActivity.class);
		intent.putExtra("STATUS_TYPE", BrasaNixHomeActivity.homeData.getBoardId() == 1 ? 4 : 1);
		activity.startActivity(intent);
	}
}
