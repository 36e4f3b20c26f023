package com.brasanix.android.ui.activity;

import android.view.View;

/**
 * A tap on the preview box shows its views again if they were hidden while the box stayed up.
 */
final class VisibilityCheckClickListener implements View.OnClickListener {
	private ShowMenuViewsTask task;

	VisibilityCheckClickListener(ShowMenuViewsTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.activity.functionBtnBox.getVisibility() != View.VISIBLE) {
			task.activity.getUiHandler().post(task);
		}
	}
}
