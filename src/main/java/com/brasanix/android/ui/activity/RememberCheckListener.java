/*
 * Checks the save-password checkbox whenever the watched checkbox becomes checked; unchecking
 * leaves it as it is, the mirror of AutoLoginCheckListener.
 */
package com.brasanix.android.ui.activity;

import android.widget.CompoundButton;

final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
	private LoginRegActivity activity;

	RememberCheckListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked)
			activity.savePwdCheckBox.setChecked(true);
	}
}
