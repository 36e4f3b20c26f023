/*
 * Forwards a click to activity.rate with -1, the counterpart of the 1 sent by
 * NextPageClickListener.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

final class PreviousPageClickListener implements OnClickListener {

	private LBSLifeDetailActivity activity;
	
	PreviousPageClickListener(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rate(-1);
	}

}
