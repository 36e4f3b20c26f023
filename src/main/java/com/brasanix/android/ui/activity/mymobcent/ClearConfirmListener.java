/*
 * Handles the confirm button of the clear dialog: it deletes all stored messages of the current
 * user from the inbox (msgType 100) or else from the send box. It then empties the activity's
 * in-memory list and has the adapter redraw from that list.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.content.DialogInterface;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class ClearConfirmListener implements DialogInterface.OnClickListener {
  
  private MyBrasaNixPrivateMsgsActivity activity;
  
  ClearConfirmListener(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which) {
    int userId = new ApiServiceImpl(activity).getUserId();
    if (activity.msgType == 100) {
      BrasanixDbManager.getInstance(activity).removeAllUserMsg(userId);
    } else {
      BrasanixDbManager.getInstance(activity).removeAllUserMsgSendBox(userId);
    }
    activity.msgs.clear();
    activity.msgAdapter.setItems(activity.msgs);
    activity.msgAdapter.notifyDataSetInvalidated();
    activity.msgAdapter.notifyDataSetChanged();
  }

}
