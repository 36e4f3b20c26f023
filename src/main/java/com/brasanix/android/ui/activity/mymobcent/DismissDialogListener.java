/*
 * Closes the dialog whose button was pressed and does nothing else; the stored activity is never
 * read.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
  
  private MyBrasaNixPrivateMsgsActivity activity;
  
  DismissDialogListener(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int whichButton) {
    dialog.dismiss();
  }

}
