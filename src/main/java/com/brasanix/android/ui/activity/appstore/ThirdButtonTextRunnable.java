/*
 * Puts the posted label and Integer tag on the main right button, reaching the activity through
 * its owner's owner's owner.
 */
package com.brasanix.android.ui.activity.appstore;

final class ThirdButtonTextRunnable implements Runnable {
    private ThirdButtonDelayListener owner;
    private final String text;
    private final int tag;

    ThirdButtonTextRunnable(ThirdButtonDelayListener delayListener,
            String text, int tag) {
        this.owner = delayListener;
        this.text = text;
        this.tag = tag;
    }
    
    public final void run() {
        this.owner.owner.owner.activity.mainRightButton.setText(this.text);
        this.owner.owner.owner.activity.mainRightButton.setTag(Integer.valueOf(this.tag));
       }
}
