/*
 * Forwards a click to activity.rate with 1, while PreviousPageClickListener sends -1. It holds no
 * state.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

final class NextPageClickListener implements OnClickListener {

	private LBSLifeDetailActivity activity;
	
	NextPageClickListener(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.rate(1);
	}

}
