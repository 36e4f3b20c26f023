package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.callback.action.ItemActionLauncher;

final class PhotoClickListener implements View.OnClickListener{

	private BrasaNixHomeActivity activity;
	private final UserProfile item;
	
	PhotoClickListener(BrasaNixHomeActivity activity,UserProfile item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ItemActionLauncher launcher = new ItemActionLauncher();

		// Same launch as forum and profile clicks: width, extra flags and banner URL.
		launcher.launch(activity, item.getWidth(), item.getExtraFlags(),
				item.getBannerUrl());
	}

}
