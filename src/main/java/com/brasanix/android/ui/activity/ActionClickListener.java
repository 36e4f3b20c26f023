package com.brasanix.android.ui.activity;

import android.view.View;

/**
 * Tapping the location label opens the action dialog of the home screen.
 */
final class ActionClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	ActionClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BrasaNixHomeActivity.showActionDialog(activity);
	}
}
