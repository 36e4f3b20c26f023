/*
 * Controls the pressed look of one main menu item and its opening. A press lights the icon and
 * label, and a drag keeps only the active item lit. A release hands the item to the controller's
 * selectMenuItem and plays a 400 ms still animation on the label, after which
 * ResetItemAnimationListener restores the look. A cancel restores it at once.
 */
package com.brasanix.android.ui.widget.menu;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brasanix.android.R;

/**
 * Highlights a main menu item while touched and opens it on release.
 */
final class MenuItemTouchListener implements View.OnTouchListener {
    /**
     * The owner field is package-visible so ResetItemAnimationListener can reach the controller
     * through owner.owner.
     */
    final MainMenuController owner;
    private final ImageButton iconButton;
    private final TextView labelView;

    MenuItemTouchListener(MainMenuController owner, TextView labelView, ImageButton iconButton) {
        this.owner = owner;
        this.labelView = labelView;
        this.iconButton = iconButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The touched view's tag must be a MenuItemInfo, or this cast throws ClassCastException.
        MenuItemInfo menuItemInfo = (MenuItemInfo) v.getTag();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // During a drag, a view other than the active button is returned to normal and the
            // active button's background is repainted. With no active button, resetMenuIcons takes
            // over instead.
            if (owner.activeButton != null) {
                if (v != owner.activeButton) {
                    v.setBackgroundResource(menuItemInfo.getNormalBackground());
                    labelView.setTextColor(Color.WHITE);
                }
                owner.activeButton.setBackgroundResource(owner.activeBackground);
            } else {
                owner.resetMenuIcons();
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            iconButton.setBackgroundResource(menuItemInfo.getSelectedBackground());
            labelView.setTextColor(owner.activity.getResources().getColor(R.color.main_menu_touch));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.selectMenuItem(v, menuItemInfo);
            // A TranslateAnimation from 0 to 0 moves nothing; it only times the 400 ms before its
            // listener runs.
            final Animation animation = new TranslateAnimation(0, 0, 0, 0);
            animation.setDuration(400);
            animation.setAnimationListener(new ResetItemAnimationListener(this, iconButton, menuItemInfo, labelView));
            labelView.startAnimation(animation);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            iconButton.setBackgroundResource(menuItemInfo.getNormalBackground());
            labelView.setTextColor(Color.WHITE);
        }
        // Returning true consumes every event, so the view's own touch handling does not run, and
        // neither does its click listener when triggered by touch.
        return true;
    }
}
