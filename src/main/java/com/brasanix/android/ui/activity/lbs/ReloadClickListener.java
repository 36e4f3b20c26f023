package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click to the static LBSLifeDetailActivity.showCommentDialog. It holds no state.
 */
final class ReloadClickListener implements OnClickListener {

	private LBSLifeDetailActivity activity;
	
	ReloadClickListener(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		LBSLifeDetailActivity.showCommentDialog(activity);
	}

}
