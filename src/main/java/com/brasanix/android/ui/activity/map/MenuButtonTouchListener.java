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
		// Highlights on down. On up, hides an open menu or shows a new one; visibility 4 means
		// INVISIBLE.
		if (event.getAction() == 0) {
			if ((this.activity.mainMenu != null)
					&& (this.activity.mainMenu.getVisibility() != 4))
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_h);
			else
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_h);
		} else if (1 == event.getAction()) {
			if ((this.activity.mainMenu != null)
					&& (this.activity.mainMenu.getVisibility() != 4)) {
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_n);
				this.activity.hideMainMenu();
			} else {
				this.activity.menuButton
						.setBackgroundResource(R.drawable.adbar1_n);
				this.activity.showMainMenu();
			}
		}

		// Consuming the touch means the click listener set on the same button does not receive the
		// click.
		return true;
	}
}
