/*
 * Shows a grid of nearby life categories and the user's current place. onCreate binds the views
 * and starts LifeTypeLoadThread for the categories. If SharedInstanceHolder holds no place, it
 * also starts LocationFetchThread; otherwise it posts LocationDisplayRunnable. Tapping the place
 * text starts a fresh lookup, and a place chosen by hand arrives through locationListener.
 */
package com.brasanix.android.ui.activity.lbs;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.lbs.adapter.LifeTypeGridAdapter;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.callback.ObjectCallback;
import com.brasanix.android.ui.widget.menu.LbsTabs;

import java.util.List;

public class LBSLifeTypeActivity extends LBSBaseActivity {

	public GridView lifeTypeGrid;
	
	public TextView currentPlaceText;
	
	View locationProgress;
	
	public LifeTypeGridAdapter lifeTypeAdapter;
	
	public List lifeTypes;

	@Override
	public final void refresh() {
	}

	/**
	 * This is called from LifeTypeLoadThread's background thread; posting hands the grid building
	 * to mainHandler.
	 */
	protected final void showLifeTypes() {
		mainHandler.post(new LifeTypeAdapterRunnable(this));
	}

	@Override
    public final Handler getUiHandler() {
        return mainHandler;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lbs_life_type);
		
		lifeTypeGrid = (GridView) findViewById(R.id.surroundingLifeTypeGridView);
		currentPlaceText = (TextView) findViewById(R.id.myCurrentPlaceText);
		waitText = (TextView) findViewById(R.id.plsWait);
		progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
		locationProgress = findViewById(R.id.myLocationProgress);
		
		currentPlaceText.setOnClickListener(new LocationClickListener(this));
		
		initViews(0);
		
		new LbsTabs().bind(this, mainHandler, 102);
		new LifeTypeLoadThread(this).start();
		
		// A missing holder, a null place and an empty place all count as unknown and start a
		// fetch.
		if(SharedInstanceHolder.sharedService == null || SharedInstanceHolder.sharedService.getData() == null
				|| SharedInstanceHolder.sharedService.getData().equals("")){
			new LocationFetchThread(this).start();
			return;
		}
		
		mainHandler.post(new LocationDisplayRunnable(this));
	}
	
	/**
	 * This field is created with the instance, so it exists before onCreate and before any dialog
	 * receives it.
	 */
	ObjectCallback locationListener = new LocationChangeListener (this);
	
}
