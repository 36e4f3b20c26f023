/*
 * Opens a photo-picking dialog with no title bar when its view is clicked. A new callback and
 * dialog are built on each click; both get the settings activity's handler, and the callback also
 * gets its userPhotoButton.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.delegate.photo.PhotoSelectCallback;
import com.brasanix.android.ui.widget.PhotoSelectDialog;

public final class SettingsClickListener implements View.OnClickListener {
  
  private MyBrasaNixSettingsActivity activity;
  
  public SettingsClickListener(MyBrasaNixSettingsActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    PhotoSelectCallback callbk = new PhotoSelectCallback(activity, activity.handler,
                                           activity.userPhotoButton);
    PhotoSelectDialog dialog = new PhotoSelectDialog(activity, callbk, activity.handler);
    // Must come before show(), because Android only accepts window feature requests before the
    // dialog's content is created.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
  }

}
