/*
 * Last step of the tab-switch animation chain started by TabTouchListener. When the cursor's
 * slide-back ends, it restores the cursor's normal background and posts a title update. It then
 * binds the submenu for the chosen category in the middle slot and shows that category's menu
 * list.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

import java.util.List;

final class CategorySelectAnimListener
  implements Animation.AnimationListener
{
  final SlideMenubarListener owner;
  private final int categoryId;

  CategorySelectAnimListener(SlideMenubarListener slidemenubars, int appId)
  {
	this.owner = slidemenubars;
	this.categoryId = appId;
  }

  public final void onAnimationEnd(Animation anim)
  {
    this.owner.owner.activity.mainCursorButton.setBackgroundResource(R.drawable.menubar_button_n);
    this.owner.owner.activity.getUiHandler().post(new CategoryTitleRunnable(this, this.categoryId));
    this.owner.owner.activity.bindSubMenu(AppStoreCategoryActivity.findCategoryById(this.categoryId, this.owner.owner.activity.categories), AppStoreCategoryActivity.INDEX_MIDDLE.intValue());
    List items = this.owner.owner.activity.getMenuList(this.categoryId);
    // Needs a non-empty menu list, because the first item's file path becomes the activity's
    // domainUrl.
    this.owner.owner.activity.domainUrl = ((AppItem)items.get(0)).getFilePath();
    this.owner.owner.activity.showList(items);
  }

  public final void onAnimationRepeat(Animation anim)
  {
  }

  public final void onAnimationStart(Animation anim)
  {
  }
}
