/*
 * Runs after LocationFetchThread has stored a place. It hides the spinner and shows the stored
 * place in the text. If that place is null, empty or 未知 after trimming, it opens a
 * LocationSelectorDialog that reports back through locationListener.
 */
package com.brasanix.android.ui.activity.lbs;

import android.text.Html;
import android.view.View;

import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.widget.LocationSelectorDialog;

final class LocationFetchedRunnable implements Runnable {
	
	private LocationFetchThread owner;
	
	LocationFetchedRunnable(LocationFetchThread owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if(owner.activity.locationProgress != null){
			owner.activity.locationProgress.setVisibility(View.INVISIBLE);
		}

		if(owner.activity.currentPlaceText != null){
			owner.activity.currentPlaceText.setText(Html.fromHtml("您的位置是 <font color=white>" 
					+ SharedInstanceHolder.sharedService.getData() + "</font> [刷新]"));
		}

		// The null test comes first, so equals and trim are never called on a null value.
		if(SharedInstanceHolder.sharedService.getData() == null || SharedInstanceHolder.sharedService.getData().equals("") 
				|| SharedInstanceHolder.sharedService.getData().trim().equals("未知")){//没有取到位置，手动获取
			LocationSelectorDialog dialog = new LocationSelectorDialog(owner.activity, 
					owner.activity.locationListener, owner.activity.mainHandler);
			dialog.show();
		}
	}
}
