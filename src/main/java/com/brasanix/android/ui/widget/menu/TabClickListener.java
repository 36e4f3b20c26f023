package com.brasanix.android.ui.widget.menu;

import android.view.View;

import com.brasanix.android.ui.callback.StateChangeListener;

public final class TabClickListener implements View.OnClickListener {
	
	private FavoriteTabsController controller;
    private StateChangeListener adapter;
    private Integer tabIndex;

    public TabClickListener(FavoriteTabsController owner2, StateChangeListener stateChangeCallback, Integer value) {
    	controller = owner2;
        adapter = stateChangeCallback;
        tabIndex = value;
    }

    /**
     * Sets the activity's list type to the tab, records it as selected, then asks the adapter for
     * page 1 with 10 items.
     */
    public final void onClick(View v) {
    	controller.activity.setListType(tabIndex.intValue());
        controller.selectedTab = tabIndex;
        adapter.onStateChanged(1, 10, true);
    }
}
