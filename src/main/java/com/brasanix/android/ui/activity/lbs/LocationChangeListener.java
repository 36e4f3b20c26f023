/*
 * Receives a place chosen by hand. It shows the place text on the type screen and stores the
 * place's data and count in SharedInstanceHolder.sharedService, where ListLoadThread later reads
 * the count as its total.
 */
package com.brasanix.android.ui.activity.lbs;

import android.text.Html;

import com.brasanix.android.model.ApiResult;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.callback.ObjectCallback;

final class LocationChangeListener implements ObjectCallback {
	
	private LBSLifeTypeActivity activity;
	
	LocationChangeListener(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onResult(ApiResult result) {
		// The text update is skipped while the view is unset, but the shared holder is still
		// written.
		if(activity.currentPlaceText != null){
			activity.currentPlaceText.setText(Html.fromHtml("您的位置是 <font color=white>" + result.getData() + "</font> [刷新]"));
		}
		SharedInstanceHolder.sharedService.setData(result.getData());
		SharedInstanceHolder.sharedService.setCount(result.getCount());
	}
}
