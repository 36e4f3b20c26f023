/*
 * Gives the menu button press feedback and toggles the main menu. On press it shows the
 * highlighted drawable, and on release it shows the normal one and then hides an open menu or
 * builds a new one. The activity's shared mainMenu field decides which of the two happens.
 */
package com.brasanix.android.ui.activity.map;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class MenuButtonTouchListener implements View.OnTouchListener {
	private BrasaNixMapActivity activity;

	MenuButtonTouchListener(BrasaNixMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Highlights on down. On up, hides an open menu or shows a new one.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if ((this.activity.mainMenu != null)
					&& (this.activity.mainMenu.getVisibility() != View.INVISIBLE))
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_h);
			else
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_h);
		} else if (MotionEvent.ACTION_UP == event.getAction()) {
			// Hiding needs a non-null mainMenu, and this check makes sure of that before
			// hideMainMenu runs.
			if ((this.activity.mainMenu != null)
					&& (this.activity.mainMenu.getVisibility() != View.INVISIBLE)) {
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_n);
				this.activity.hideMainMenu();
			} else {
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_n);
				this.activity.showMainMenu();
			}
		}

		// Returning true consumes the event, so the button's own onTouchEvent does not run.
		return true;
	}
}
