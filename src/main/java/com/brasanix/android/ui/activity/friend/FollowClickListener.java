/*
 * Handles taps on the follow control of UserHomeActivity. On a loaded profile (page type 1) it
 * starts a FollowUserTask. Otherwise it forwards the tap to the user info bar.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;
import android.widget.Toast;

import com.brasanix.android.ui.action.FollowUserTask;

final class FollowClickListener implements View.OnClickListener {

	private UserHomeActivity activity;

	FollowClickListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.pageType == 1) {
			// Blocks further taps on this view while it stays disabled.
			view.setEnabled(false);
			// isSticky() is the flag the list shows as followed, so a sticky user gets the
			// unfollowing toast.
			if (activity.userInfo.isSticky()) {
				Toast.makeText(activity, "取消关注……", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "加关注中……", Toast.LENGTH_SHORT).show();
			}
			new FollowUserTask(activity, activity.handler)
					.execute();
		} else {
			activity.userInfoBar.performClick();
		}
	}

}
