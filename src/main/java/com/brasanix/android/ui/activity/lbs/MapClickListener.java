/*
 * Opens the map screen for one LBS item, passing the item's category as lat and its description as
 * lng.
 */
package com.brasanix.android.ui.activity.lbs;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.map.BrasaNixMapActivity;

public final class MapClickListener implements OnClickListener {
	
	private LBSLifeDetailActivity activity;

	private LbsItem item;
	
	public MapClickListener(LBSLifeDetailActivity activity, LbsItem item){
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BrasaNixMapActivity.class);
		// Both values go through Double.parseDouble. Non-numeric text throws NumberFormatException
		// and a null throws NullPointerException, in either case before the map opens.
		intent.putExtra("lat", Double.parseDouble(item.getCategory()));
		intent.putExtra("lng", Double.parseDouble(item.getDescription()));
		activity.startActivity(intent);
	}
	

}
