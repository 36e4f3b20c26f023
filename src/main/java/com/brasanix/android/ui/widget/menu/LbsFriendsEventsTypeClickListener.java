/*
 * On click, opens LBSFriendsEventsActivity from the activity held by LbsTabs, then finishes that
 * activity.
 */
package com.brasanix.android.ui.widget.menu;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSFriendsEventsActivity;

final class LbsFriendsEventsTypeClickListener implements View.OnClickListener{
    private LbsTabs activity;
    
    LbsFriendsEventsTypeClickListener(LbsTabs act) {
        this.activity = act;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.activity, LBSFriendsEventsActivity.class);
        // LbsFriendsEventsClickListener opens the same screen with 101; this extra is the only
        // difference between the two.
        intent.putExtra("menuTypeId", 103);
        this.activity.activity.startActivity(intent);
        this.activity.activity.finish();
    }
}
