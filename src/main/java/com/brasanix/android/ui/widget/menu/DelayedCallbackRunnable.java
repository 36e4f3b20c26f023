/*
 * When run, this calls hide() on the suggest member of its SuggestAutoHideListener owner, so a
 * Handler can post the hide.
 */
package com.brasanix.android.ui.widget.menu;

final class DelayedCallbackRunnable implements Runnable {
    private SuggestAutoHideListener owner;

    DelayedCallbackRunnable(SuggestAutoHideListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.suggest.hide();
    }
}
