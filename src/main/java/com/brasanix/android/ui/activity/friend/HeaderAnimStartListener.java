/*
 * Listener for the header animation. As it starts, the search box is shown and the fill space
 * follows 300 ms later; when it ends, the search bar's fill space is hidden.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.animation.Animation;

final class HeaderAnimStartListener implements Animation.AnimationListener {
    final MyFriendsActivity activity;

    HeaderAnimStartListener(MyFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        MyFriendsActivity.showSearchBox(activity);
        // Posting through the handler delays the fill space until the animation is under way.
        activity.handler.postDelayed(new ReloadFriendsRunnable(this), 300L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.hideSearchBarFillSpace();
    }
}
