/*
 * Cleans up after the hide animation: when it ends, the menu view is removed from mainFrame and
 * the activity's mainMenu field is set to null. Start and repeat events need no work.
 */
package com.brasanix.android.ui.activity.map;

import android.view.View;
import android.view.animation.Animation;

final class MenuAnimationListener implements Animation.AnimationListener {
	private BrasaNixMapActivity activity;

	MenuAnimationListener(BrasaNixMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		for (int i = 0; i < this.activity.mainFrame.getChildCount(); ++i) {
			View v = this.activity.mainFrame.getChildAt(i);

			// Finds the menu by its string tag and skips any child without a tag or with a
			// different one.
			if ((v.getTag() == null) || (!(v.getTag() instanceof String))
					|| (!v.getTag().equals("THIS_IS_MAIN_MENU_CONTAINER")))
				continue;
			this.activity.mainFrame.removeViewAt(i);
			// Setting this to null makes the next release on the menu button or ad bar show a new
			// menu.
			this.activity.mainMenu = null;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
