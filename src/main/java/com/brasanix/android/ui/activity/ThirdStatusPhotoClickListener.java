package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * Opens the home page of the user who posted the status in this home screen slot.
 */
final class ThirdStatusPhotoClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;
	private final UserProfile item;

	ThirdStatusPhotoClickListener(BrasaNixHomeActivity activity, UserProfile item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// 105 opens the user home, with the poster's user id.
		new ItemActionDispatcher().handle(activity, item.getTypeId(), 105,
				item.getBannerUrl());
	}
}
