package com.brasanix.android.ui.widget.menu;

import android.view.View;
import android.view.animation.Animation;

final class RemoveTipAnimationListener implements Animation.AnimationListener {
    private TipView owner;

    RemoveTipAnimationListener(TipView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removes only the first child tagged BRASANIX_TIP_ALERT_TAG. The break is needed because
        // removeViewAt shifts later children down, so going on with i would skip one.
        for (int i = 0; i < owner.parent.getChildCount(); i++) {
            View child = owner.parent.getChildAt(i);
            if (child.getTag() != null && child.getTag() instanceof String) {
                String tag = (String) child.getTag();
                if (tag.equals("BRASANIX_TIP_ALERT_TAG")) {
                    owner.parent.removeViewAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
