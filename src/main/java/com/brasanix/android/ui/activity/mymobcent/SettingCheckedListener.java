/*
 * Writes every change of the settings check button straight to the database through
 * saveForceBouncePanel, storing the new checked state with no screen update.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.widget.CompoundButton;

import com.brasanix.android.db.BrasanixDbManager;

/**
 * Change listener for the settings check button.
 */
final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

	private MyBrasaNixSettingsActivity activity;

	SettingCheckedListener(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		BrasanixDbManager.getInstance(activity).saveForceBouncePanel(isChecked);		
	}
}
