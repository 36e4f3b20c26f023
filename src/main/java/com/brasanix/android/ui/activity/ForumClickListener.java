package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.callback.action.ItemActionLauncher;

final class ForumClickListener implements View.OnClickListener{

	private BrasaNixHomeActivity activity;
	private final UserProfile item;
	
	ForumClickListener(BrasaNixHomeActivity activity,UserProfile item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ItemActionLauncher launcher = new ItemActionLauncher();
		
		// Width, extra flags and banner URL from this item decide what is launched.
		launcher.launch(activity, item.getWidth(), item.getExtraFlags(),
				item.getBannerUrl());

	}

}
