/*
 * When an animation starts, loads the entry at currentIndex from the activity's message list into
 * currentItem and refreshes the page, then schedules ShowBannerTask 200 ms later on the UI
 * handler.
 */
package com.brasanix.android.ui.activity;

import android.view.animation.Animation;

import com.brasanix.android.ui.activity.model.UserProfile;

final class ActivityStartAnimationListener implements Animation.AnimationListener {
	
	final BaseActivity activity;

	ActivityStartAnimationListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// A null or empty list skips the refresh, but the banner task is still scheduled.
		if(activity.messageList != null && !activity.messageList.isEmpty())
		{
			activity.currentItem = (UserProfile) activity.messageList.get(activity.currentIndex);
			activity.refreshPage();
		}
		
		activity.getUiHandler().postDelayed(new ShowBannerTask(this), 200);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

}
