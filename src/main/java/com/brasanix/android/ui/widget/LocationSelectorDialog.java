/*
 * Dialog for picking a location through up to four cascading spinners. onCreate fills the first
 * level with the places under parent 1. Lower levels are filled by loadLevel3Places and load
 * tasks, each list led by a hint entry. The chosen place ends up in selectedType, selectedCode and
 * selectedName.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.brasanix.android.R;
import com.brasanix.android.place.PlaceLoader;
import com.brasanix.android.ui.activity.model.LabeledRange;
import com.brasanix.android.ui.callback.ObjectCallback;

import java.util.Iterator;
import java.util.List;

public final class LocationSelectorDialog extends Dialog {
	
	ObjectCallback listener;
	
	/**
	 * Written by LocationSelectedListener from the chosen item's start, end and label.
	 */
	int selectedType;
	int selectedCode;
	String selectedName;
	
	Spinner level2Spinner;
	Spinner level3Spinner;
	Spinner level4Spinner;
	
    private Spinner level1Spinner;
    private Button confirmButton;
	
    /**
     * Handler supplied by the caller; load tasks post spinner visibility changes through it.
     */
    Handler handler;
	
	public LocationSelectorDialog(Context context, ObjectCallback listener, Handler handler) {
		super(context);
		this.listener = listener;
		this.handler = handler;
	}
	
	/**
	 * The hint entry sits at index 0 of each lower-level list and has only a label set.
	 */
	static LabeledRange createHintItem() {
		LabeledRange item = new LabeledRange();
		item.setLabel("——请选择——");
		return item;
	}
	
	// Fills the third level; an empty result still shows the hint item
	final void loadLevel3Places(int parentId) {
		List placeList = PlaceLoader.loadPlaces(parentId, this.getContext());
		if(placeList != null && !placeList.isEmpty()) {
			// The hint goes first so spinner positions match list indices for
			// SelectionPostListener.
			placeList.add(0, createHintItem());
			this.level3Spinner.setEnabled(true);
		} else {
			// With no places, the spinner shows only the hint and keeps its current enabled state.
			placeList.clear();
			placeList.add(0, createHintItem());
		}
		ArrayAdapter adapter = new ArrayAdapter<Object>(this.getContext(), android.R.layout.simple_spinner_item);
		Iterator iter = placeList.iterator();
		LabeledRange place;
		while(iter.hasNext()) {
			place = (LabeledRange) iter.next();
			adapter.add(place.getLabel());
		}
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		level3Spinner.setAdapter(adapter);
		level3Spinner.setOnItemSelectedListener(new SelectionPostListener(this, placeList));
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_location_selector);
		setTitle(R.string.select_location);
        
        this.level1Spinner = (Spinner) findViewById(R.id.level1Spinner);
        this.level2Spinner = (Spinner) findViewById(R.id.level2Spinner);
        this.level3Spinner = (Spinner) findViewById(R.id.level3Spinner);
        this.level4Spinner = (Spinner) findViewById(R.id.level4Spinner);
        this.confirmButton = (Button) findViewById(R.id.confirmBtn);
        
        // Lower levels stay disabled until a parent selection fills them.
        this.level2Spinner.setEnabled(false);
        this.level3Spinner.setEnabled(false);
        this.level4Spinner.setEnabled(false);
        
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        
		// The first level gets no hint entry, so its positions map straight onto the loaded
		// places.
		List placeList = PlaceLoader.loadPlaces(1, this.getContext());
		ArrayAdapter adapter = new ArrayAdapter<Object>(this.getContext(), android.R.layout.simple_spinner_item);
		Iterator iter = placeList.iterator();
		LabeledRange place;
		while(iter.hasNext()) {
			place = (LabeledRange) iter.next();
			adapter.add(place.getLabel());
		}
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		level1Spinner.setAdapter(adapter);
		level1Spinner.setOnItemSelectedListener(new SelectionReorderListener(this, placeList));
	}
}
