/*
 * Click handler that starts AppStoreCategoryActivity with the software category constant in the
 * CATEGORY_ID extra.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryActivity;

/**
 * Opens the app store categories of the software.
 */
final class SoftwareClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	SoftwareClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AppStoreCategoryActivity.class);
		// The key is the same one used by GameClickListener and NovelClickListener; only the
		// constant differs.
		intent.putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_SOFTWARE);
		activity.startActivity(intent);
	}
}
