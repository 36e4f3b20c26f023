/*
 * Switches UserHomeActivity to page type 3. It hides the profile, sends message 7 to update the
 * follow button, posts the title change and reloads through stateChangeListener with 1, 10 and
 * false.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	final UserHomeActivity activity;

	RefreshClickListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pageType = 3;
		activity.hideUserInfo();
		activity.handler.sendEmptyMessage(7);
		activity.handler.post(new SetFansTitleRunnable(this));
		activity.stateChangeListener.onStateChanged(1, 10, false);
	}

}
