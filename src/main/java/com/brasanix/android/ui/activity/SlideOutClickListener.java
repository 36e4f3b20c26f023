/*
 * Handles the close tap. It queues HideViewRunnable, then slides msgPreviewBox right over 500 ms
 * with a back ease-in, and AnimationEndRefreshListener reacts when the slide finishes.
 */
package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.ui.animation.BackInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

/**
 * Closes the preview box: it slides out to the right, and its views are hidden when the slide ends.
 */
final class SlideOutClickListener implements View.OnClickListener {
	private ShowMenuViewsTask task;

	SlideOutClickListener(ShowMenuViewsTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		BaseActivity activity = task.activity;
		// Queued rather than run at once, so it runs on a later pass of the UI loop, after the
		// animation below has started.
		activity.getUiHandler().post(new HideViewRunnable(activity));
		// X moves from 0 to 1.0 of the box's own width while Y stays fixed; for example, a 480 px
		// wide box ends 480 px to the right.
		Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F);
		out.setInterpolator(new BackInterpolator(EaseMode.IN));
		out.setDuration(500);
		// With fillAfter false, the box returns to its layout position when the animation ends.
		out.setFillAfter(false);
		out.setAnimationListener(new AnimationEndRefreshListener(activity));
		activity.msgPreviewBox.startAnimation(out);
	}
}
