/*
 * Restores the owner's normal background after release, then clicks the view when the owner's
 * clickOnRelease is set.
 */
package com.brasanix.android.ui.activity.listener;

final class PressReleaseTask implements Runnable {
	private TouchHighlighter owner;

	PressReleaseTask(TouchHighlighter owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.target.setBackgroundResource(this.owner.normalBackground);
		if (this.owner.clickOnRelease)
			this.owner.target.performClick();
	}
}
