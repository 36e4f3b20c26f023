/*
 * Repaints one main menu item whenever its focus changes. Gaining focus gives the icon its
 * selected background and the label the touch colour, and losing focus restores the normal
 * background and white text.
 */
package com.brasanix.android.ui.widget.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brasanix.android.R;

/**
 * Highlights a main menu item while it holds the focus.
 */
public final class MenuFocusListener implements View.OnFocusChangeListener {
    private ImageButton iconButton;
    private TextView labelView;
    private MenuItemInfo itemInfo;
    private MainMenuController menuHost;

    public MenuFocusListener(MainMenuController menuHost, ImageButton iconButton, TextView labelView, MenuItemInfo itemInfo) {
        this.menuHost = menuHost;
        this.iconButton = iconButton;
        this.labelView = labelView;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // resetMenuIcons runs first on every change, so the lines below are applied after it and
        // set this item's final look.
        menuHost.resetMenuIcons();
        if (hasFocus) {
            iconButton.setBackgroundResource(itemInfo.getSelectedBackground());
            labelView.setTextColor(menuHost.activity.getResources().getColor(R.color.main_menu_touch));
        } else {
            iconButton.setBackgroundResource(itemInfo.getNormalBackground());
            labelView.setTextColor(Color.WHITE);
        }
    }
}
