package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * Opens the detail screen of the status shown in this home screen slot.
 */
final class SecondStatusClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;
	private final UserProfile item;

	SecondStatusClickListener(BrasaNixHomeActivity activity, UserProfile item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		BrasaNixHomeActivity.openMicroblogDetail(activity, item);
	}
}
