package com.brasanix.android.ui.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Shows the pressed image while the finger is down. On release a short press animation plays, and
 * AnimationClickListener restores the normal image and clicks the view when it ends. A resource of
 * 0 leaves the background as it is.
 */
final class ButtonPressTouchListener implements View.OnTouchListener {
	/** The normal image, put back when the press ends. */
	final int cancelBackgroundResource;
	private final int pressedBackgroundResource;

	ButtonPressTouchListener(Context context, int cancelBackgroundResource, int pressedBackgroundResource) {
		this.cancelBackgroundResource = cancelBackgroundResource;
		this.pressedBackgroundResource = pressedBackgroundResource;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (pressedBackgroundResource != 0)
				view.setBackgroundResource(pressedBackgroundResource);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			Animation press = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F,
					Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			press.setDuration(100L);
			press.setAnimationListener(new AnimationClickListener(this, view));
			view.startAnimation(press);
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (cancelBackgroundResource != 0)
				view.setBackgroundResource(cancelBackgroundResource);
		}
		// The click comes from the animation's end, so the event is consumed here.
		return true;
	}
}
