/*
 * Forwards a list row tap to the row view's own click handling by calling performClick on the
 * tapped view.
 */
package com.brasanix.android.ui.activity.listener;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDelegate implements AdapterView.OnItemClickListener {
	public final void onItemClick(AdapterView adapterView, View view, int i,
			long l) {
		view.performClick();
	}
}
