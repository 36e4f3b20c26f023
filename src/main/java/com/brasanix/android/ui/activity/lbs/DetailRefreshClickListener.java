package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click to addToFavorites on the detail activity. It holds no state.
 */
final class DetailRefreshClickListener implements OnClickListener {

	private LBSLifeDetailActivity activity;
	
	DetailRefreshClickListener(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.addToFavorites();
	}

}
