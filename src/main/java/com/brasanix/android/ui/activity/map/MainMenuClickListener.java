/*
 * Opens the main menu whenever the view it is attached to gets a click, and shows no matter
 * whether a menu is already open.
 */
package com.brasanix.android.ui.activity.map;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener {
	private BrasaNixMapActivity activity;

	MainMenuClickListener(BrasaNixMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.showMainMenu();
	}
}
