/*
 * At the end of an animation, posts HideMenuViewsTask to the UI handler and clears the activity's
 * busy flag.
 */
package com.brasanix.android.ui.activity;

import android.view.animation.Animation;

import com.brasanix.android.ui.image.CoverLoader;

final class AnimationEndRefreshListener implements Animation.AnimationListener {
	
	private BaseActivity activity;

	AnimationEndRefreshListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.getUiHandler().post(new HideMenuViewsTask(activity));
		// CoverLoader.isPlaying is reset only if the activity was busy; isBusy is cleared in every
		// case.
		if (activity.isBusy)
			CoverLoader.isPlaying = false;

		activity.isBusy = false;
	}

}
