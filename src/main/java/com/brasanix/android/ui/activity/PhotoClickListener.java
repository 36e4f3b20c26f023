/*
 * On click, passes the home activity with the item's width, extra flags and banner URL to a new
 * ItemActionDispatcher, the same call ForumClickListener and ProfileClickListener make.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.action.ItemActionDispatcher;

final class PhotoClickListener implements View.OnClickListener{

	private BrasaNixHomeActivity activity;
	private final UserProfile item;
	
	PhotoClickListener(BrasaNixHomeActivity activity,UserProfile item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ItemActionDispatcher launcher = new ItemActionDispatcher();

		launcher.handle(activity, item.getWidth(), item.getExtraFlags(),
				item.getBannerUrl());
	}

}
