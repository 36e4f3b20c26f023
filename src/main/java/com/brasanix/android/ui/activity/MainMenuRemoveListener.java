/*
 * Animation listener that, when the animation ends, removes the main menu container from the
 * activity's main frame and clears the activity's slide panel reference.
 */
package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;

final class MainMenuRemoveListener implements Animation.AnimationListener {

    private BaseActivity activity;

    MainMenuRemoveListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // The child count is read once, so the loop must stop right after a removal.
        for (int i = 0, j = activity.mainFrame.getChildCount(); i < j; i++) {
            View childItem = activity.mainFrame.getChildAt(i);

            if (childItem.getTag() != null
                    && childItem.getTag() instanceof String
                    && ((String) childItem.getTag()).equals("THIS_IS_MAIN_MENU_CONTAINER")) {

                // Only the first child tagged as the main menu container is removed; the break
                // avoids stale indices after the removal shifts later children down.
                activity.mainFrame.removeViewAt(i);

               activity.slidePanel = null;
                break;
            }
        }

    }
}
