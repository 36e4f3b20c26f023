/*
 * Dialog button handler for the app detail screen: starts the activity's download monitor, then
 * dismisses the dialog. The button index is ignored, so any button wired here does the same.
 */
package com.brasanix.android.ui.activity.appstore;

import android.content.DialogInterface;

final class DetailDialogClickListener
  implements DialogInterface.OnClickListener
{
  private AppStoreAppDetailActivity activity;

  DetailDialogClickListener(AppStoreAppDetailActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialogInterface, int i)
  {
    this.activity.startDownloadMonitor();
    dialogInterface.dismiss();
  }
}
