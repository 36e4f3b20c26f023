/*
 * Touch handler that tints a TextView with the main_menu_touch colour while it is pressed, taking
 * colours from the given AppStoreBaseActivity's resources; the touched view must be a TextView or
 * the cast throws.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brasanix.android.R;

public final class BaseTextTouchListener implements View.OnTouchListener {
    private AppStoreBaseActivity activity;

    public BaseTextTouchListener(AppStoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // The touch colour shows while pressed and white returns on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v).setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v).setTextColor(activity.getResources().getColor(R.color.white));
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
