/*
 * Turns activity.lifeTypes into one map per entry and sets a new LifeTypeGridAdapter on the grid,
 * replacing any earlier adapter on every run.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.lbs.adapter.LifeTypeGridAdapter;
import com.brasanix.android.ui.activity.lbs.model.LbsSearchQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class LifeTypeAdapterRunnable implements Runnable {

	private LBSLifeTypeActivity activity;
	
	LifeTypeAdapterRunnable(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.hideWaitViews();

		List data = new ArrayList<HashMap<String, Object>>();

		LbsSearchQuery lbsItem; 
		HashMap<String, Object> item;
		
		for (Iterator iterator = activity.lifeTypes.iterator(); iterator.hasNext();) {
			lbsItem = (LbsSearchQuery) iterator.next();
			
			item = new HashMap<String, Object>();
			// Each map holds typeImage from getSortOrder, typeName from getKeyword, and typeId as
			// the text form of getPage, so page 7 gives "7".
			item.put("typeImage", lbsItem.getSortOrder());
			item.put("typeName", lbsItem.getKeyword());
			item.put("typeId",new StringBuilder(String.valueOf(lbsItem.getPage())).toString());
			data.add(item);
		}

		// Only typeImage and typeName are bound to views; typeId stays in the map without a view
		// binding.
		activity.lifeTypeAdapter = new LifeTypeGridAdapter(activity, data, 
				new String[]{"typeImage", "typeName"}, new int[] {R.id.lbsTypeImage, R.id.lbsTypeName}, activity.mainHandler);
		activity.lifeTypeGrid.setAdapter(activity.lifeTypeAdapter);
	}
}
