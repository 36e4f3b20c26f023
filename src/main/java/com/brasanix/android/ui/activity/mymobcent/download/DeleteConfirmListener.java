/*
 * Runs when the delete confirmation is accepted: removes the message from the inbox or sent-box
 * table, chosen by the adapter's list type, then drops it from the adapter's list and refreshes
 * the rows.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.content.DialogInterface;

import com.brasanix.android.db.BrasanixDbManager;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final int messageId;
	private final int position;
	private PrivateMsgListAdapter adapter;

	DeleteConfirmListener(PrivateMsgListAdapter adapter, int messageId, int position) {
		this.adapter = adapter;
		this.messageId = messageId;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {

		if (adapter.listType == 100) {
			BrasanixDbManager.getInstance(adapter.activity).removeUserMsg(messageId);
		} else {
			BrasanixDbManager.getInstance(adapter.activity).removeUserMsgSendBox(messageId);
		}
		// List.remove(int) is used, so the position captured at bind time must still index this
		// message; notifyDataSetChanged then rebinds the later rows with their shifted positions.
		adapter.items.remove(position);
		adapter.notifyDataSetInvalidated();
		adapter.notifyDataSetChanged();
	}
}
