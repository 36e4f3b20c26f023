/*
 * Handles a second-level pick. An item with a positive start updates the dialog's selection the
 * same way SelectionListener does. A Level3LoadTask is then posted to the dialog's handler
 * whatever the start is, so the next level loads after this callback returns.
 */
package com.brasanix.android.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.model.LabeledRange;

import java.util.List;

final class SelectionPostListener implements AdapterView.OnItemSelectedListener {

	private final List<LabeledRange> items;
	final LocationSelectorDialog owner;
	
	SelectionPostListener(LocationSelectorDialog dialog, List<LabeledRange> list) {
		owner = dialog;
		this.items = list;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LabeledRange item = items.get(position);
		if(item.getStart() > 0) {
			owner.selectedCode = item.getEnd();
			owner.selectedType = item.getStart();
			owner.selectedName = item.getLabel();
		}
		owner.handler.post(new Level3LoadTask(this, item));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

}
