/*
 * When the birthday dialog is confirmed, copies the picker's date string onto the settings
 * screen's birthday button and into the profile held by the activity.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.content.DialogInterface;

import com.brasanix.android.ui.widget.BrasaNixDatePicker;

/**
 * Confirmation listener for birthday picker.
 */
final class BirthdayPickerConfirmListener implements DialogInterface.OnClickListener {

	private MyBrasaNixSettingsActivity activity;
	private final BrasaNixDatePicker picker;

	BirthdayPickerConfirmListener(MyBrasaNixSettingsActivity activity, BrasaNixDatePicker picker) {
		this.activity = activity;
		this.picker = picker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final String result = picker.getDate();
		activity.birthdayButton.setText(result);
		// The profile keeps the birthday in its board-name field, which UserSettingsLoadThread
		// caches and the nickname save passes to updateProfile.
		activity.userInfo.setBoardName(result);		
	}
}
