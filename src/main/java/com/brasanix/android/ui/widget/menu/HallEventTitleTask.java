package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

/**
 * Sets the activity title to the hall-event string when run.
 */
final class HallEventTitleTask
    implements Runnable {

    HallEventTitleTask(MicroblogMenu owner2) {
        owner = owner2;
    }

    public final void run() {
        owner.activity.setTitle(R.string.brasanix_mb_hall_event_title);
    }

    private MicroblogMenu owner;

}
