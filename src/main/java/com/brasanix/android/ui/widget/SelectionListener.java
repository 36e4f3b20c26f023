/*
 * Records the picked LabeledRange in LocationSelectorDialog's selection fields: end becomes
 * selectedCode, start becomes selectedType, and label becomes selectedName. Items with a start of
 * zero or less are ignored, so the previous selection stays in place.
 */
package com.brasanix.android.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.model.LabeledRange;

import java.util.List;

final class SelectionListener implements AdapterView.OnItemSelectedListener {

	private final List<LabeledRange> items;
	private LocationSelectorDialog host;
	
	SelectionListener(LocationSelectorDialog dialog, List<LabeledRange> list) {
		host = dialog;
		this.items = list;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LabeledRange item = items.get(position);
		if(item.getStart() > 0) {
			host.selectedCode = item.getEnd();
			host.selectedType = item.getStart();
			host.selectedName = item.getLabel();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

}
