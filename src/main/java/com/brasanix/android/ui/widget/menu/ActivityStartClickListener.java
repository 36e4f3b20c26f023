/*
 * Starts the target activity class from the host's activity when the view is clicked.
 */
package com.brasanix.android.ui.widget.menu;

import android.content.Intent;
import android.view.View;

public final class ActivityStartClickListener implements View.OnClickListener {
    private MyBrasaNixTabs host;
    private Class target;

    public ActivityStartClickListener(MyBrasaNixTabs host, Class target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.host.activity, this.target);
        this.host.activity.startActivity(intent);
        // Finishing after the start closes the current screen, so going back does not return to
        // it.
        this.host.activity.finish();
    }
}
