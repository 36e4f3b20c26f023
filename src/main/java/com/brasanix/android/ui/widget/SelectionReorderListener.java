/*
 * Handles a first-level pick. It overwrites selectedType, selectedCode and selectedName without
 * checking the start, then posts a Level2LoadTask to the dialog's handler to load the level below.
 */
package com.brasanix.android.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.model.LabeledRange;

import java.util.List;

final class SelectionReorderListener implements AdapterView.OnItemSelectedListener {

	final LocationSelectorDialog host;
	private final List<LabeledRange> items;
	
	SelectionReorderListener(LocationSelectorDialog dialog, List<LabeledRange> list) {
		host = dialog;
		this.items = list;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LabeledRange item = items.get(position);
		// With no start check, an item whose start is 0 sets selectedType to 0, which
		// ConfirmClickListener then treats as nothing to confirm.
		host.selectedType = item.getStart();
		host.selectedCode = item.getEnd();
		host.selectedName = item.getLabel();
		host.handler.post(new Level2LoadTask(this, item));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

}
