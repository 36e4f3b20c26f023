/*
 * Starts MyBrasaNixSettingsActivity with no extras. The only state is the home activity, used as
 * the intent's context.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixSettingsActivity;

/**
 * Tapping the user info box opens the user's settings.
 */
final class SettingsClickListener implements View.OnClickListener {
	private BrasaNixHomeActivity activity;

	SettingsClickListener(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, MyBrasaNixSettingsActivity.class));
	}
}
