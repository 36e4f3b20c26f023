/*
 * Reloads the category grid on a click: the Integer tag on the activity's middle main button picks
 * the menu list, and that list is then shown.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

import java.util.List;

final class CategoryClickListener
  implements View.OnClickListener
{
  private AppStoreCategoryActivity activity;

  CategoryClickListener(AppStoreCategoryActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    List list = activity.getMenuList(((Integer)(activity.mainMiddleButton.getTag())).intValue());
    activity.showList(list);
  }
}
