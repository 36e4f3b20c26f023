/*
 * Puts the label and Integer tag from the tab rotation on the main left button, reaching the
 * activity through its owner's owner's owner.
 */
package com.brasanix.android.ui.activity.appstore;

final class FirstButtonTextRunnable implements Runnable {
    private FirstButtonDelayListener owner;
    private final String text;
    private final int tag;

    FirstButtonTextRunnable(FirstButtonDelayListener delayListener, String text,
            int tag) {
        this.owner = delayListener;
        this.text = text;
        this.tag = tag;
    }

    public final void run() {
        this.owner.owner.owner.activity.mainLeftButton.setText(this.text);
        this.owner.owner.owner.activity.mainLeftButton.setTag(Integer.valueOf(this.tag));
    }
}
