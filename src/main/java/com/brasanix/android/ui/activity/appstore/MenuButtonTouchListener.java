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
    // Actions other than down and up, such as a cancel, leave the pressed drawable in place.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundResource(R.drawable.menubar_button_h);
    else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
      view.setBackgroundResource(R.drawable.menubar_button_n);
    // Consumes every event, so the view's own click handling never runs.
    return true;
  }
}
