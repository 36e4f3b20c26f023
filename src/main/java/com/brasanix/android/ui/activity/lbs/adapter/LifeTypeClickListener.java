/*
 * Click handler for one life-type grid cell. It opens LBSLifeListActivity with the type id parsed
 * to an int under "id" and the type name under "name".
 */
package com.brasanix.android.ui.activity.lbs.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;

final class LifeTypeClickListener implements View.OnClickListener {
	
	private LifeTypeGridAdapter adapter;
	private final String typeId;
	private final String typeName;
	
	LifeTypeClickListener(LifeTypeGridAdapter adapter, String typeId, String typeName) {
		this.adapter = adapter;
		this.typeId = typeId;
		this.typeName = typeName;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, LBSLifeListActivity.class);
		// Integer.parseInt throws NumberFormatException when typeId is null or not a decimal
		// integer string, and then no activity is started.
		intent.putExtra("id", Integer.parseInt(typeId));
		intent.putExtra("name", typeName);
		adapter.context.startActivity(intent);
	}
}
