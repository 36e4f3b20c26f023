/*
 * Logs each touch on an app row and returns false, so the event is not consumed and the row's
 * click listener still runs.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class AppTouchListener implements View.OnTouchListener{
	private AppListAdapter listAdapter;
	
	AppTouchListener(AppListAdapter listAdapter){
		this.listAdapter = listAdapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		Log.i("touch", "row touch");
		return false;
	}
}
