/*
 * Dismisses the dialog whose button it is attached to and does nothing else; it is constructed
 * with a StopResumeClickListener owner.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.content.DialogInterface;

final class ParentDismissListener implements DialogInterface.OnClickListener {
    
	private StopResumeClickListener owner;
	
    ParentDismissListener(StopResumeClickListener owner) {
        this.owner = owner;
    }
    
	public void onClick(DialogInterface dialog, int which) {
	    dialog.dismiss();
    }
}
