/*
 * Drives the friends screen's entrance sequence. When the animation starts, the search box is
 * shown and the fill space follows 300 ms later. When it ends, the fill space is hidden and a
 * slide-out of the search bar is built, then started two seconds later through AnimStartRunnable.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.ui.animation.BackInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

final class MyFriendsEntranceAnimListener implements Animation.AnimationListener {
    final MyFriendsActivity activity;

    MyFriendsEntranceAnimListener(MyFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        MyFriendsActivity.showSearchBox(activity);
        activity.handler.postDelayed(
                new RefreshFriendsRunnable(this),
                300L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.hideSearchBarFillSpace();
        int screenWidth = com.brasanix.android.util.DeviceInfo.getScreenWidth(activity);
        // Moves right from the view's own position by the screen width minus 85 pixels; on a
        // 480-pixel-wide screen that is 395.
        Animation animation1 = new TranslateAnimation(
                0.0F, (float) (screenWidth - 85), 0.0F, 0.0F);
        animation1.setInterpolator(new BackInterpolator(EaseMode.OUT));
        // Without fill-after the bar returns to its place when the slide ends, which
        // AnimToggleListener handles by hiding the box.
        animation1.setFillAfter(false);
        animation1.setDuration(1000L);
        // The toggle listener keeps slidingOut raised for the whole second the slide runs.
        animation1.setAnimationListener(new AnimToggleListener(this));
        // Slide the entrance view out after a short pause.
        activity.handler.postDelayed(
                new AnimStartRunnable(this, animation1),
                2000L);
    }
}
