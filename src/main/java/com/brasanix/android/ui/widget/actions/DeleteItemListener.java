/*
 * Positive-button handler for a delete confirmation. It asks ItemRemoteSource to delete the
 * message, then drops the entry from the adapter's list and tells the list view to redraw.
 */
package com.brasanix.android.ui.widget.actions;

import android.content.DialogInterface;

import com.brasanix.android.heartbeat.ItemRemoteSource;

/**
 * position is handed to deletePrivateMessage. index is the entry's place in owner.items. These are separate
 * values.
 */
final class DeleteItemListener implements DialogInterface.OnClickListener {

	private PrivateMsgListAdapter owner;
	private final int position;
	private final int index;
	
	DeleteItemListener(PrivateMsgListAdapter owner, int position, int index) {
		this.owner = owner;
		this.position = position;
		this.index = index;
	}
	
   	@Override
   	public final void onClick(DialogInterface dialog, int which) {
   		final ItemRemoteSource dataService = new ItemRemoteSource(owner.activity);
   		dataService.deletePrivateMessage(position);
   		// index must still be a valid position in items when the button is pressed, or List.remove
   		// throws IndexOutOfBoundsException.
   		owner.items.remove(index);
    	// Invalidated is sent first and changed second, so the list view reloads from the
    	// shortened list.
    	owner.notifyDataSetInvalidated();
    	owner.notifyDataSetChanged();
    }
}
