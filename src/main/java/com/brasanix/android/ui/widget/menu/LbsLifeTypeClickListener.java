/*
 * On click, starts LBSLifeTypeActivity with no extras from the LbsTabs activity, then finishes
 * that activity so it leaves the back stack.
 */
package com.brasanix.android.ui.widget.menu;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;

final class LbsLifeTypeClickListener implements View.OnClickListener{
    private LbsTabs activity;
    
    LbsLifeTypeClickListener(LbsTabs act) {
        this.activity = act;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.activity, LBSLifeTypeActivity.class);
        this.activity.activity.startActivity(intent);
        this.activity.activity.finish();
    }
}
