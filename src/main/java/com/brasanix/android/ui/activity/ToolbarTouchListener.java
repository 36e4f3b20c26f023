/*
 * Touch listener that highlights the setting button while pressed and restores its normal
 * background on release.
 */
package com.brasanix.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class ToolbarTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    ToolbarTouchListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent evt) {
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            activity.settingButton.setBackgroundResource(R.drawable.adbar1_h);
        } else if (MotionEvent.ACTION_UP == evt.getAction()) {
            activity.settingButton.setBackgroundResource(R.drawable.adbar1_n);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
