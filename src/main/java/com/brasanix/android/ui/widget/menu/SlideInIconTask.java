/*
 * Runnable that brings an icon above its siblings and plays a downward slide-in animation eased
 * out with a bounce, keeping the final frame after it ends. The icon and keepVisible flag are
 * handed to a listener that reacts when the animation ends.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

final class SlideInIconTask implements Runnable {
    private MyBrasaNixTabs host;
    private final ImageView icon;
    private final boolean keepVisible;

    SlideInIconTask(MyBrasaNixTabs host, ImageView icon, boolean keepVisible) {
        this.host = host;
        this.icon = icon;
        this.keepVisible = keepVisible;
    }

    @Override
    public void run() {

        icon.bringToFront();

        // The host's activity supplies the context for loading the animation resource.
        Animation anim = AnimationUtils.loadAnimation(host.activity,
                R.anim.slide_in_down_menu_icon);
        anim.setInterpolator(new BounceInterpolator(EaseMode.OUT));
        // Without fill-after, the icon would jump back to its starting position when the animation
        // ends.
        anim.setFillAfter(true);


        icon.startAnimation(anim);


        anim.setAnimationListener(new ClickOnAnimationEndHelper(this, keepVisible, icon));
    }
}
