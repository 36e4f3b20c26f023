/*
 * Sets the main middle button's text colour to black and applies the new label and Integer tag.
 * The activity is reached through three nested owner references starting at a
 * TabAnimationEndListener.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;

final class SecondButtonTextRunnable implements Runnable {
    private TabAnimationEndListener owner;
    private final String text;
    private final int tag;

    SecondButtonTextRunnable(TabAnimationEndListener animationEndListener,
            String text, int tag) {
        this.owner = animationEndListener;
        this.text = text;
        this.tag = tag;
    }

    public final void run() {
        // The colour is set before the text, so the new label never shows in the previous colour.
        this.owner.owner.owner.activity.mainMiddleButton.setTextColor(this.owner.owner.owner.activity.getResources().getColor(R.color.black));
        this.owner.owner.owner.activity.mainMiddleButton.setText(this.text);
        this.owner.owner.owner.activity.mainMiddleButton.setTag(Integer.valueOf(this.tag));
    }
}
