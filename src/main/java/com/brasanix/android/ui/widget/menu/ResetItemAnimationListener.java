/*
 * When the label's timing animation ends, this listener ends the pressed look of a main menu item.
 * The icon returns to its normal background and the label to white. Then the controller's active
 * button and label, if both are set, are painted active again.
 */
package com.brasanix.android.ui.widget.menu;

import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brasanix.android.R;

final class ResetItemAnimationListener implements Animation.AnimationListener {
    private final ImageButton iconButton;
    private final MenuItemInfo itemInfo;
    private final TextView labelView;
    private MenuItemTouchListener owner;

    ResetItemAnimationListener(MenuItemTouchListener owner, ImageButton iconButton, MenuItemInfo itemInfo, TextView labelView) {
        this.owner = owner;
        this.iconButton = iconButton;
        this.itemInfo = itemInfo;
        this.labelView = labelView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        iconButton.setBackgroundResource(itemInfo.getNormalBackground());
        labelView.setTextColor(Color.WHITE);
        // The order matters here: if the released item is itself the active one, this repaint
        // lights it again after the reset above.
        if (owner.owner.activeButton != null && owner.owner.activeText != null) {
            owner.owner.activeButton.setBackgroundResource(owner.owner.activeBackground);
            owner.owner.activeText.setTextColor(owner.owner.activity.getResources().getColor(R.color.main_menu_touch));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
