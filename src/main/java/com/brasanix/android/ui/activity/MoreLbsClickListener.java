/*
 * Starts LBSLifeTypeActivity with no extras. SecondLbsClickListener and ThirdLbsClickListener
 * instead pass an id and a name to LBSLifeListActivity.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;

/**
 * Opens the nearby places, by type.
 */
final class MoreLbsClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	MoreLbsClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, LBSLifeTypeActivity.class));
	}
}
