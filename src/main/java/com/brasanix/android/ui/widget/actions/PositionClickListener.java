/*
 * Click handler that opens the adapter's delete confirmation for one message. It passes the
 * profile's getLevel value and the row position fixed when the listener was created.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;

final class PositionClickListener implements View.OnClickListener {

	private PrivateMsgListAdapter owner;
	private final UserProfile item;
	private final int position;
	
	PositionClickListener(PrivateMsgListAdapter owner, UserProfile item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}
	
   	@Override
   	public final void onClick(View v) {
   		owner.showDeleteConfirm(item.getLevel(), position);
    }
}
