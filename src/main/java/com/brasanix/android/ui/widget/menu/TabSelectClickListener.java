/*
 * On click, this records tabId as both the activity's status type and the menu's selectedIndex,
 * then calls onStateChanged(1, 10, true) on the given listener. Both values are written before
 * that notification is sent.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;

import com.brasanix.android.ui.callback.StateChangeListener;

/**
 * Selects a tab and notifies the state change listener.
 */
public final class TabSelectClickListener implements View.OnClickListener {
    private StateChangeListener menuController;
    private Integer tabId;
    private MicroblogMenu owner;

    public TabSelectClickListener(MicroblogMenu owner, StateChangeListener menuController, Integer tabId) {
        this.owner = owner;
        this.menuController = menuController;
        this.tabId = tabId;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.setStatusType(tabId);
        owner.selectedIndex = tabId;
        menuController.onStateChanged(1, 10, true);

    }
}
