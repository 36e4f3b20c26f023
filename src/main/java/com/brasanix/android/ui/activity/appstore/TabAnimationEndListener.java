/*
 * Controls the middle tab's text during its slide. When the animation starts, the text turns
 * white. When it ends, SecondButtonTextRunnable is posted with the stored title and index, 10 ms
 * later, on the activity handler.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

final class TabAnimationEndListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        // postDelayed defers the text change until after this callback returns.
        owner.owner.activity.handler.postDelayed(new SecondButtonTextRunnable(this, tag, position), 10L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.owner.activity.mainMiddleButton.setTextColor(owner.owner.activity.getResources().getColor(com.brasanix.android.R.color.white));
    }

	TabAnimationEndListener(final SlideTextXListener slidetextxlistener, String title, int index) {
        owner = slidetextxlistener;
        tag = title;
        position = index;
    }

    final SlideTextXListener owner;
    private final String tag;
    private final int position;
}
