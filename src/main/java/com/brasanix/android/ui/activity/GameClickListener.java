/*
 * Click handler for the home screen. It starts AppStoreCategoryActivity with the game category
 * constant as its CATEGORY_ID extra, using the home activity it was built with as the context.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryActivity;

/**
 * Opens the app store categories of the games.
 */
final class GameClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	GameClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AppStoreCategoryActivity.class);
		// NovelClickListener and SoftwareClickListener build the same intent and differ only in
		// this constant.
		intent.putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_GAME);
		activity.startActivity(intent);
	}
}
