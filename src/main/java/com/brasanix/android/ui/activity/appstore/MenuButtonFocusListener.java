/*
 * Keeps a menu bar button's look in step with focus: a focused button shows the highlighted
 * drawable, and an unfocused one shows the normal drawable.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

import com.brasanix.android.R;

final class MenuButtonFocusListener
  implements View.OnFocusChangeListener
{
  private AppStoreCategoryActivity activity;

  MenuButtonFocusListener(AppStoreCategoryActivity activity)
  {
    this.activity = activity;
  }

  public final void onFocusChange(View view, boolean hasFocused)
  {
    if (hasFocused)
      view.setBackgroundResource(R.drawable.menubar_button_h);
    else
      view.setBackgroundResource(R.drawable.menubar_button_n);
  }
}
