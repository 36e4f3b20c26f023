/*
 * Gives a view pressed feedback: on touch down it swaps in the pressed background, on release it
 * posts a PressReleaseTask that restores the normal background after 200 ms and may click the
 * view, and on cancel it restores the background at once. Other actions, such as moves, change
 * nothing. The target, normal background and click flag are package-private so the task can read
 * them.
 */
package com.brasanix.android.ui.activity.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class TouchHighlighter implements View.OnTouchListener {
	private Handler handler;
	private int pressedBackground;
	View target;
	int normalBackground;
	boolean clickOnRelease;

	public TouchHighlighter(View target, int normalBackground,
			int pressedBackground, Handler handler, boolean clickOnRelease) {
		this.target = target;
		this.pressedBackground = pressedBackground;
		this.normalBackground = normalBackground;
		this.handler = handler;
		this.clickOnRelease = clickOnRelease;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// 0 = down, 1 = up, 3 = cancel
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.target.setBackgroundResource(this.pressedBackground);
		} else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
			this.handler.postDelayed(new PressReleaseTask(this), 200L);
		} else if (MotionEvent.ACTION_CANCEL == motionEvent.getAction()) {
			this.target.setBackgroundResource(this.normalBackground);
		}

		// Returning true consumes the touch, so the view's own touch handling does not also fire
		// and the task's delayed performClick is the only click; returning false lets the view
		// handle the touch normally.
		return this.clickOnRelease;
	}
}
