/*
 * Opens the main menu whenever the menu button gets a click, and shows no matter whether a menu is
 * already open.
 */
package com.brasanix.android.ui.activity.map;

import android.view.View;

final class MenuButtonClickListener implements View.OnClickListener {
	private BrasaNixMapActivity activity;

	MenuButtonClickListener(final BrasaNixMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.showMainMenu();
	}
}
