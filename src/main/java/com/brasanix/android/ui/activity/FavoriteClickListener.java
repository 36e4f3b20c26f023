/*
 * On click, hands the home activity, the item's position, the fixed value 105 and the item's
 * banner URL to a new ItemActionDispatcher, just as ReplyClickListener and TopicClickListener do.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.action.ItemActionDispatcher;

final class FavoriteClickListener implements View.OnClickListener {

	private BrasaNixHomeActivity activity;
	private final UserProfile item;

	FavoriteClickListener(BrasaNixHomeActivity activity, UserProfile item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ItemActionDispatcher dispatcher = new ItemActionDispatcher();
		int extraFlags = 105;

		dispatcher.handle(activity, item.getPosition(), extraFlags,
				item.getBannerUrl());
	}

}
