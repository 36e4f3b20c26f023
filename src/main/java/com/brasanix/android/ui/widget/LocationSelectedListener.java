/*
 * Selection listener that records the chosen place on the dialog and posts a SelectionApplyTask
 * for it.
 */
package com.brasanix.android.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.model.LabeledRange;

import java.util.List;

final class LocationSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final LocationSelectorDialog host;
	
	private final List items;
	
	LocationSelectedListener(LocationSelectorDialog host, List items) {
		this.host = host;
		this.items = items;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// position indexes items directly, so the spinner's entries must follow the list order.
		LabeledRange item = (LabeledRange) items.get(position);
		// Only an item with a positive start updates the selection; the apply task is posted
		// either way.
		if(item.getStart() > 0) {
			host.selectedCode = item.getEnd();
            host.selectedType = item.getStart();
			host.selectedName = item.getLabel();
		}
		
		host.handler.post(new SelectionApplyTask(this, item));
	}

	@Override
	public final void onNothingSelected(AdapterView parent) { }
}
