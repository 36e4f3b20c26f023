/*
 * Click handler that passes an item to a new ItemActionDispatcher. It uses the adapter's activity,
 * the item's getPosition value, the fixed action code 105 and the item's banner URL.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.model.UserProfile;

final class ShareListener implements View.OnClickListener {

	private PrivateMsgListAdapter owner;
	private final UserProfile item;
	
	ShareListener(PrivateMsgListAdapter owner, UserProfile item) {
		this.owner = owner;
		this.item = item;
	}
	
   	@Override
   	public final void onClick(View v) {
   		new ItemActionDispatcher().handle(owner.activity, item.getPosition(), 105, item.getBannerUrl());
    }
}
