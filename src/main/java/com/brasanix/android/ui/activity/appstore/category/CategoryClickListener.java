/*
 * Opens the category list activity for one AppItem, putting getAppId, getVersionCode and
 * getFilePath under the CATEGORY_ID, CATEGORY_INFO_ID and domainUrl keys.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.appstore.AppStoreCategoryListActivity;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

public final class CategoryClickListener implements View.OnClickListener {
	private CategoryAdapter adapter;
	private Activity activity;
	private AppItem item;
	
	public CategoryClickListener(CategoryAdapter adapter, Activity activity, AppItem item){
		this.adapter = adapter;
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		// Unlike the animation path, this leaves the label color alone and opens the list at once.
		Intent intent = new Intent(this.activity, AppStoreCategoryListActivity.class);
		intent.putExtra("CATEGORY_ID", this.item.getAppId());
		intent.putExtra("CATEGORY_INFO_ID", this.item.getVersionCode());
		intent.putExtra("domainUrl", this.item.getFilePath());
		activity.startActivity(intent);
	}
}
