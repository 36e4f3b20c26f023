/*
 * When run, calls hide on the owner field of the ScheduleTipDismissListener it was built with.
 */
package com.brasanix.android.ui.widget.menu;

final class TipHideRunnable implements Runnable {
    private ScheduleTipDismissListener owner;

    TipHideRunnable(ScheduleTipDismissListener dismissListener) {
        this.owner = dismissListener;
    }

    @Override
    public final void run() {
        owner.owner.hide();
    }
}
