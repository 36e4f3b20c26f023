/*
 * When the hide animation ends, removes the first child of the suggestion's parent whose tag is
 * the string BRASANIX_SUGGEST_TAG; other children stay.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;
import android.view.animation.Animation;

final class SuggestRemoveListener implements Animation.AnimationListener {
    private SuggestView suggest;

    SuggestRemoveListener(SuggestView view) {
        this.suggest = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Children with a null tag or a tag that is not a String are skipped.
        for (int i = 0; i < suggest.parent.getChildCount(); i++) {
            View v = suggest.parent.getChildAt(i);
            if (v.getTag() == null || !(v.getTag() instanceof String))
                continue;

            String tag = (String) v.getTag();
            if (tag.equals("BRASANIX_SUGGEST_TAG")) {
                // Stopping right after removal matters because removeViewAt shifts later children
                // down; with no tagged child, nothing is removed.
                suggest.parent.removeViewAt(i);
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
