package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

/**
 * Gives the menubar button a pressed look while touched.
 */
final class MenuButtonTouchListener
  implements View.OnTouchListener
{
  private AppStoreCategoryActivity activity;

  MenuButtonTouchListener(AppStoreCategoryActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    // 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions, such as a cancel, leave the pressed
    // drawable in place.
    if (motionEvent.getAction() == 0)
      view.setBackgroundResource(R.drawable.menubar_button_h);
    else if (motionEvent.getAction() == 1)
      view.setBackgroundResource(R.drawable.menubar_button_n);
    // Consumes every event, so the view's own click handling never runs.
    return true;
  }
}
