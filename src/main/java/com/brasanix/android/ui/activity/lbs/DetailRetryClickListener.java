package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click to shareItem on the detail activity. It holds no state.
 */
final class DetailRetryClickListener implements OnClickListener {

	private LBSLifeDetailActivity activity;
	
	DetailRetryClickListener(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.shareItem();
	}

}
