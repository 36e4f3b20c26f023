/*
 * Shows the place already held in SharedInstanceHolder on the type screen. It hides the location
 * spinner and writes the place into the text. If the place is null, empty or 未知 after trimming, it
 * opens a LocationSelectorDialog so the user can pick a place by hand.
 */
package com.brasanix.android.ui.activity.lbs;

import android.text.Html;
import android.view.View;

import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.widget.LocationSelectorDialog;

final class LocationDisplayRunnable implements Runnable {
	
	private LBSLifeTypeActivity activity;
	
	LocationDisplayRunnable(LBSLifeTypeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if(activity.locationProgress != null){
			activity.locationProgress.setVisibility(View.INVISIBLE);
		}

		if(activity.currentPlaceText != null){
			activity.currentPlaceText.setText(Html.fromHtml("您的位置是 <font color=white>" + SharedInstanceHolder.sharedService.getData() + "</font> [刷新]"));
		}

		if(SharedInstanceHolder.sharedService.getData() == null || SharedInstanceHolder.sharedService.getData().equals("") 
				|| SharedInstanceHolder.sharedService.getData().trim().equals("未知")){//没有取到位置，手动获取
			// The dialog reports the chosen place back through locationListener.
			LocationSelectorDialog dialog = new LocationSelectorDialog(activity, activity.locationListener, 
					activity.mainHandler);
			dialog.show();
		}
	}
}
