/*
 * Negative button of the delete dialog: it only dismisses the dialog, so the download item stays
 * as it was.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  
  private DownloadListAdapter adapter;
  
  CancelDialogListener(DownloadListAdapter adapter) {
    this.adapter = adapter;
  }

  public final void onClick(DialogInterface dialog, int whichButton) {
    dialog.dismiss();
  }

}
