/*
 * Puts a button's normal background back. TouchHighlightListener posts it 200 ms after a touch
 * ends, to undo the pressed background.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.view.View;

import com.brasanix.android.R;

final class BackgroundResetRunnable implements Runnable {
	
	private TouchHighlightListener adapter;
	private final View view;
	
	BackgroundResetRunnable(TouchHighlightListener adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}
	
	@Override
	public final void run() {
		view.setBackgroundResource(R.drawable.sns_popbar_7_n);
	}

}
