/*
 * Click listener that calls MainMenuController.selectMenuItem with the item and target view fixed
 * at construction. It ignores the view actually clicked, so clicking a label still animates its
 * icon.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
	
    private View target;
    private MenuItemInfo item;
    private MainMenuController owner;

    public MenuItemClickListener(MainMenuController owner2, MenuItemInfo menuItemInfo, View mainMenuItemTextView) {
        owner = owner2;
        item = menuItemInfo;
        target = mainMenuItemTextView;
    }

    public final void onClick(View v) {
    	owner.selectMenuItem(target, item);
    }
}
