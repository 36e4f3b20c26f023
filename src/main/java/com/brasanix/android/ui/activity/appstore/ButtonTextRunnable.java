/*
 * Sets the main right button's label and Integer tag to the stored values and turns its text white
 * again. It is built from a TextHighlightAnimListener and reaches the activity through three
 * nested owner references.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;

final class ButtonTextRunnable implements Runnable {
    private TextHighlightAnimListener owner;
    private final String text;
    private final int tag;

    ButtonTextRunnable(TextHighlightAnimListener animListener, String text,
            int tag) {
        this.owner = animListener;
        this.text = text;
        this.tag = tag;
    }

    public final void run() {
        this.owner.owner.owner.activity.mainRightButton
                .setText(this.text);
        this.owner.owner.owner.activity.mainRightButton
                .setTag(Integer.valueOf(this.tag));
        // White undoes the black that FirstButtonSlideBackListener sets on this button when its
        // slide starts.
        this.owner.owner.owner.activity.mainRightButton
                .setTextColor(this.owner.owner.owner.activity.getResources()
                        .getColor(R.color.white));
    }
}
