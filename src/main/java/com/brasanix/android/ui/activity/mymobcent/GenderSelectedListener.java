/*
 * Stores the spinner's gender choice in the profile's content field as a code string.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for gender selection spinner.
 */
final class GenderSelectedListener implements AdapterView.OnItemSelectedListener {

	private MyBrasaNixSettingsActivity activity;

	GenderSelectedListener(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {		
		// Position 0 maps to "1", position 1 to "0" and any other position to "2".
		// UserSettingsLoadThread reads these back as 1, 0 and 2, and the nickname save parses them
		// with Integer.parseInt.
		if (position == 0) {
			activity.userInfo.setContent("1");
		} else if (position == 1) {
			activity.userInfo.setContent("0");
		} else {
			activity.userInfo.setContent("2");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		activity.userInfo.setContent("2");
	}
}
