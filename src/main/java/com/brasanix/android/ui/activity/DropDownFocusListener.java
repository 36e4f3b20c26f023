/*
 * Opens the user-name field's suggestion list whenever the field gains focus; losing focus does
 * nothing.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class DropDownFocusListener implements View.OnFocusChangeListener {
	private LoadAccountsRunnable owner;

	DropDownFocusListener(LoadAccountsRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			owner.activity.userNameOrEmailField.showDropDown();
	}
}
