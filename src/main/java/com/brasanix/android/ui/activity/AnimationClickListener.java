/*
 * Turns a press animation into a click: when the animation ends, the view gets the holder's cancel
 * background if one is set, and then performClick is called on it.
 */
package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;

final class AnimationClickListener implements Animation.AnimationListener {
		private ButtonPressTouchListener holder;
		private final View view;

		AnimationClickListener(ButtonPressTouchListener holder, View view) {
			this.holder = holder;
			this.view = view;
		}

		@Override
		public final void onAnimationStart(Animation arg0) {
			
		}

		@Override
		public final void onAnimationEnd(Animation arg0) {
			// Zero stands for no resource, so the current background is kept.
			if (holder.cancelBackgroundResource != 0)
				view.setBackgroundResource(holder.cancelBackgroundResource);

			view.performClick();
		}

		@Override
		public final void onAnimationRepeat(Animation arg0) {
			
		}
	}
