/*
 * Opens the app detail screen when a row built by AppListAdapter is tapped, passing three values
 * of the row's AppInfo as intent extras and starting the activity through the adapter's activity.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.appstore.AppStoreAppDetailActivity;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;

final class AppClickListener implements View.OnClickListener {
	AppClickListener(AppListAdapter listAdapter, AppInfo appInfo) {
		this.listAdapter = listAdapter;
		this.app = appInfo;
	}

	private final AppInfo app;
	private AppListAdapter listAdapter;

	@Override
	public final void onClick(View view) {
		// The adapter's activity is both the context of the intent and the one that starts it.
		Intent intent = new Intent(this.listAdapter.activity, AppStoreAppDetailActivity.class);
		intent.putExtra("APP_ID", this.app.getId());
		intent.putExtra("CATEGORY_ID", this.app.getRating());
		intent.putExtra("domainUrl", this.app.getChangelog());
		this.listAdapter.activity.startActivity(intent);
	}
}
