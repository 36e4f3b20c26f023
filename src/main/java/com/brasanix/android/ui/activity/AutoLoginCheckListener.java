/*
 * Unchecks the activity's auto-login checkbox when the watched checkbox becomes unchecked;
 * checking it changes nothing here.
 */
package com.brasanix.android.ui.activity;

import android.widget.CompoundButton;

final class AutoLoginCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private LoginRegActivity activity;

	AutoLoginCheckListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (!isChecked) {
			activity.autoLoginCheckBox.setChecked(false);
		}
	}
}
