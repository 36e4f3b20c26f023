/*
 * When an item's animation ends, this listener starts the item's target activity from the
 * controller's activity. It then returns the item view to its normal background and repaints the
 * controller's active button and label, so the pressed look is cleared while the active item stays
 * lit.
 */
package com.brasanix.android.ui.widget.menu;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;

final class LaunchActivityAnimationListener implements Animation.AnimationListener {
    private final MenuItemInfo itemInfo;
    private final View itemView;
    private MainMenuController owner;

    LaunchActivityAnimationListener(MainMenuController owner, MenuItemInfo itemInfo, View itemView) {
        this.owner = owner;
        this.itemInfo = itemInfo;
        this.itemView = itemView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intent i = new Intent(owner.activity, itemInfo.getTargetActivity());
        // setFlags replaces any flags already on the Intent. For the home activity,
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and finishes the activities
        // above it in the task.
        if (itemInfo.getTargetActivity() == BrasaNixHomeActivity.class) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        owner.activity.startActivity(i);
        // This reset runs before the block below, so if itemView is the active button, that block
        // paints it active again.
        itemView.setBackgroundResource(itemInfo.getNormalBackground());
        // Both activeButton and activeText must be set, because both are used.
        if (owner.activeButton != null && owner.activeText != null) {
            owner.activeButton.setBackgroundResource(owner.activeBackground);
            owner.activeText.setTextColor(owner.activity.getResources().getColor(R.color.main_menu_touch));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
