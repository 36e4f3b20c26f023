/*
 * Click handler for one place row. It opens LBSLifeDetailActivity from the adapter's activity and
 * passes the item's getCount value as the "id" extra. The adapter creates a new instance each time
 * it binds a row.
 */
package com.brasanix.android.ui.activity.lbs.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSLifeDetailActivity;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;

final class LifeItemClickListener implements View.OnClickListener {
	
	private LifeListAdapter adapter;
	private final LbsItem item;
	
	LifeItemClickListener(LifeListAdapter adapter, LbsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, LBSLifeDetailActivity.class);
		intent.putExtra("id", item.getCount());
		adapter.activity.startActivity(intent);
	}
}
