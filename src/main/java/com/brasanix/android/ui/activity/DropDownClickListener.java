/*
 * Opens the user-name field's suggestion list on click, reaching the activity through the
 * LoadAccountsRunnable that installed it.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class DropDownClickListener implements View.OnClickListener {
	private LoadAccountsRunnable owner;

	DropDownClickListener(LoadAccountsRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.userNameOrEmailField.showDropDown();
	}
}
