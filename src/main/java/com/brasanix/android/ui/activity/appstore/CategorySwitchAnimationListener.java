/*
 * Finishes a category switch once the slide animation ends. It restores the cursor button
 * background and posts CategorySwitchTitleRunnable. It then rebuilds the sub menu for the page
 * whose index equals position, sets domainUrl from the first item of that menu list, and hands the
 * list to showList. Everything reaches the activity through outer.owner.activity.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.ui.activity.appstore.model.AppItem;
import com.brasanix.android.ui.activity.appstore.model.AppListPage;

import java.util.List;

final class CategorySwitchAnimationListener implements Animation.AnimationListener {

    private final int position;

    @Override
    public final void onAnimationEnd(Animation animation) {
        outer.owner.activity.mainCursorButton.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_n);
        outer.owner.activity.getUiHandler().post(new CategorySwitchTitleRunnable(this, position));
        // An index that matches no page falls back to the first page, as findCategoryById does.
        AppListPage category = AppStoreCategoryActivity.findCategoryById(position, outer.owner.activity.categories);
        outer.owner.activity.bindSubMenu(category, AppStoreCategoryActivity.INDEX_MIDDLE.intValue());
        List menus = outer.owner.activity.getMenuList(position);
        // getMenuList(position) must return at least one item, or get(0) throws
        // IndexOutOfBoundsException; domainUrl is set before showList so list code sees the new
        // domain.
        outer.owner.activity.domainUrl = ((AppItem) menus.get(0)).getFilePath();
        outer.owner.activity.showList(menus);
    }


    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    CategorySwitchAnimationListener(IconSlideListener iconslidelistener, int i) {
        outer = iconslidelistener;
        position = i;
    }

    final IconSlideListener outer;
}
