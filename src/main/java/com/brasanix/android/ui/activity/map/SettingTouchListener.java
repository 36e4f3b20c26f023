/*
 * Swaps the setting button's background between its highlighted and normal drawables while it is
 * pressed.
 */
package com.brasanix.android.ui.activity.map;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class SettingTouchListener implements View.OnTouchListener {
	private BrasaNixMapActivity activity;

	SettingTouchListener(BrasaNixMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			this.activity.settingButton
					.setBackgroundResource(R.drawable.adbar1_h);
		else if (MotionEvent.ACTION_UP == event.getAction())
			this.activity.settingButton
					.setBackgroundResource(R.drawable.adbar1_n);
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}
}
