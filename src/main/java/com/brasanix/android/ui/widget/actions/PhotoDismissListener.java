/*
 * Animation listener that completes a photo pick. When the touch animation ends, it reports the
 * chosen key to the grid's PhotoSelectAction and then closes the grid's dialog.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.animation.Animation;

final class PhotoDismissListener implements Animation.AnimationListener {

	private PhotoTouchListener owner;
	private final String key;

	PhotoDismissListener(PhotoTouchListener owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Calls run in a fixed order: selected, complete, dismiss, and only then the dialog
		// closes. owner.owner is the PhotoGridAdapter, whose listener and dialog fields are
		// package-private.
		owner.owner.listener.onSelected(key);
		owner.owner.listener.onComplete();
		owner.owner.listener.onDismiss();
		owner.owner.dialog.dismiss();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
