package com.brasanix.android.ui.widget.menu;

import android.view.View;

import com.brasanix.android.ui.callback.StateChangeListener;

public final class FavoriteTabClickListener implements View.OnClickListener {
    
    private StateChangeListener adapter;
    private Integer tab;
    private FriendsTabController list;
    
    /**
     * tab is unboxed in onClick, so a null tab throws NullPointerException there.
     */
    public FavoriteTabClickListener(FriendsTabController list, StateChangeListener adapter, Integer tab) {
        this.list = list;
        this.adapter = adapter;
        this.tab = tab;
    }

    /**
     * The adapter is notified last so the refresh sees the new selectedTab.
     */
    @Override
    public final void onClick(View v) {
        
        // let the activity know the current tab has changed
        list.activity.setListType(this.tab.intValue());
        
        // Change the current selected tab to this one
        list.selectedTab = this.tab;
        
        // Trigger an update of the current view
        adapter.onStateChanged(1, 10,
                false);
    }
    
    

}
