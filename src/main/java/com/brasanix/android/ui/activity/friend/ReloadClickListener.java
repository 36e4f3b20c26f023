/*
 * Forwards each tap to UserHomeActivity.reloadData(); the tapped view is not used.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	private UserHomeActivity activity;

	ReloadClickListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.reloadData();
	}

}
