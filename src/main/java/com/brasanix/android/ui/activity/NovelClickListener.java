/*
 * Click handler that starts AppStoreCategoryActivity with the novel category constant in the
 * CATEGORY_ID extra.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryActivity;

/**
 * Opens the app store categories of the novels.
 */
final class NovelClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	NovelClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AppStoreCategoryActivity.class);
		// The key is shared with GameClickListener and SoftwareClickListener, so it must stay the
		// same in all three.
		intent.putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_NOVEL);
		activity.startActivity(intent);
	}
}
