/*
 * Runnable that loads the places under a third-level item into the fourth-level spinner. With
 * results it enables the spinner, posts ShowSpinnerRunnable, fills it with a leading hint entry
 * and attaches a SelectionListener. With none it posts HideSpinnerRunnable.
 */
package com.brasanix.android.ui.widget;

import android.widget.ArrayAdapter;

import com.brasanix.android.place.PlaceLoader;
import com.brasanix.android.ui.activity.model.LabeledRange;

import java.util.Iterator;
import java.util.List;

final class Level3LoadTask implements Runnable {

	private SelectionPostListener listener;
	
	private final LabeledRange item;
	
	Level3LoadTask(SelectionPostListener listener, LabeledRange item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public final void run() {
		LocationSelectorDialog dialog = listener.owner;
		List placeList = PlaceLoader.loadPlaces(item.getStart(), dialog.getContext());
        if(placeList != null && !placeList.isEmpty()) {
        	// The hint at index 0 keeps spinner positions aligned with placeList for the
        	// SelectionListener.
        	placeList.add(0, LocationSelectorDialog.createHintItem());
        	
        	dialog.level4Spinner.setEnabled(true);
        	// Visibility changes go through the dialog's handler, while the adapter is set
        	// directly.
        	dialog.handler.post(new ShowSpinnerRunnable(dialog));
        	
			ArrayAdapter adapter = new ArrayAdapter<Object>(dialog.getContext(), android.R.layout.simple_spinner_item);
			Iterator iter = placeList.iterator();
			LabeledRange place;
			while(iter.hasNext()) {
				place = (LabeledRange) iter.next();
				adapter.add(place.getLabel());
			}
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dialog.level4Spinner.setAdapter(adapter);
			dialog.level4Spinner.setOnItemSelectedListener(new SelectionListener(dialog, placeList));
        } else {
        	dialog.handler.post(new HideSpinnerRunnable(dialog));
        }
	}
}
