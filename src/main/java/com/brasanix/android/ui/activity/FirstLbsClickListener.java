package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;

/**
 * Opens the nearby places of the type shown in this home screen slot, with the same extras as the
 * type grid. The type id is held as the item's count.
 */
final class FirstLbsClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;
	private final LbsItem item;

	FirstLbsClickListener(BrasaNixHomeActivity activity, LbsItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LBSLifeListActivity.class);
		intent.putExtra("id", item.getCount());
		intent.putExtra("name", item.getName());
		activity.startActivity(intent);
	}
}
