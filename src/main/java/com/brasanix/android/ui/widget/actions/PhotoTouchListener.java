/*
 * Plays a grow animation on a photo cell's image when a touch is released. It registers a
 * PhotoDismissListener, carrying the photo's name, on that animation.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brasanix.android.R;

final class PhotoTouchListener implements View.OnTouchListener {
    private final String name;

    final PhotoGridAdapter owner;

    PhotoTouchListener(final PhotoGridAdapter owner, final String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final ImageView image = (ImageView) view.findViewById(R.id.userPhotoImage);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final Animation animation = AnimationUtils.loadAnimation(owner.context, R.anim.grow_to_middle);
            animation.setInterpolator(new AccelerateInterpolator());
            // The interpolator and duration from the resource are overridden here, so the
            // animation always accelerates over 300 ms.
            animation.setDuration(300L);
            image.startAnimation(animation);
            animation.setAnimationListener(new PhotoDismissListener(this, this.name));
        }
        else {
            event.getAction();
        }
        // Returning true for every action, including ACTION_DOWN, is what lets this listener
        // receive the later ACTION_UP. It also keeps the view's own touch handling from seeing the
        // event.
        return true;
    }
}
