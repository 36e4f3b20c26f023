/*
 * Runnable that loads the places under a selected item. If any exist, it fills and enables the
 * second-level spinner with a hint entry first, and attaches a LocationSelectedListener over the
 * same list.
 */
package com.brasanix.android.ui.widget;

import android.widget.ArrayAdapter;

import com.brasanix.android.place.PlaceLoader;
import com.brasanix.android.ui.activity.model.LabeledRange;

import java.util.Iterator;
import java.util.List;

final class Level2LoadTask implements Runnable {

	private SelectionReorderListener listener;
	
	private final LabeledRange item;

	Level2LoadTask(SelectionReorderListener listener, LabeledRange item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public final void run() {
		LocationSelectorDialog dialog = listener.host;
		List placeList = PlaceLoader.loadPlaces(item.getStart(), dialog.getContext());
        // With no places, the spinner keeps its previous adapter and enabled state.
        if(placeList != null && !placeList.isEmpty()) {
			// Putting the hint at index 0 keeps spinner positions equal to list indices, which the
			// listener uses to look items up.
			placeList.add(0, LocationSelectorDialog.createHintItem());
			dialog.level2Spinner.setEnabled(true);
			ArrayAdapter adapter = new ArrayAdapter<Object>(dialog.getContext(), android.R.layout.simple_spinner_item);
			Iterator iter = placeList.iterator();
			LabeledRange place;
			while(iter.hasNext()) {
				place = (LabeledRange) iter.next();
				adapter.add(place.getLabel());
			}
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dialog.level2Spinner.setAdapter(adapter);
			dialog.level2Spinner.setOnItemSelectedListener(new LocationSelectedListener(dialog, placeList));
		}
	}

}
