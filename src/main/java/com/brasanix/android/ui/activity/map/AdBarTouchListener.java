/*
 * Handles touches on the ad bar container by changing menuButton's background and toggling the
 * main menu on the activity. On press it sets the highlighted drawable. On release it restores the
 * normal drawable and then hides or shows the menu, depending on the activity's shared mainMenu
 * field.
 */
package com.brasanix.android.ui.activity.map;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class AdBarTouchListener implements View.OnTouchListener {
	private BrasaNixMapActivity activity;

	AdBarTouchListener(BrasaNixMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The ad bar changes menuButton's background, not its own.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if ((this.activity.mainMenu != null)
					&& (this.activity.mainMenu.getVisibility() != View.INVISIBLE))
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_h);
			else
				this.activity.menuButton.setBackgroundResource(R.drawable.adbar1_h);
		} else if (MotionEvent.ACTION_UP == event.getAction()) {
			// An open menu means mainMenu is non-null and not INVISIBLE, so a GONE menu still
			// counts as open.
			if ((this.activity.mainMenu != null)
					&& (this.activity.mainMenu.getVisibility() != View.INVISIBLE)) {
				this.activity.menuButton.setBackgroundResource(R.drawable.adbar1_n);
				this.activity.hideMainMenu();
			} else {
				this.activity.menuButton.setBackgroundResource(R.drawable.adbar1_n);
				this.activity.showMainMenu();
			}
		}

		// Returning true consumes the event, so the container's own touch handling does not run.
		return true;
	}
}
