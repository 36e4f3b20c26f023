package com.brasanix.android.ui.activity.favorite.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

/**
 * Gives a favourite row's remove button a pressed look: it sets the highlighted background on
 * touch down and schedules the reset when the touch ends.
 */
final class TouchHighlightListener implements View.OnTouchListener {
	
	private FavoriteAdapter adapter;
	
	TouchHighlightListener(FavoriteAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.sns_popbar_7_h);
		} else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
			// The highlight is undone 200 ms after the finger lifts or the touch is cancelled, on
			// the adapter's handler.
			adapter.handler.postDelayed(new BackgroundResetRunnable(this, view), 200);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still
		// receives the tap.
		return false;
	}
	
}
