package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSLifeDetailActivity;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;

/**
 * Opens the detail screen of the place shown in this home screen slot. The place id is held as
 * the item's count.
 */
final class ThirdLbsClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;
	private final LbsItem item;

	ThirdLbsClickListener(BrasaNixHomeActivity activity, LbsItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LBSLifeDetailActivity.class);
		intent.putExtra("id", item.getCount());
		activity.startActivity(intent);
	}
}
