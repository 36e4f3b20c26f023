/*
 * On a click, slides subCursorButton one 88-pixel step over 200 ms and keeps it there. When the
 * slide ends, SubMenuAnimationListener receives the stored category page and the clicked view's
 * Integer tag.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.ui.activity.appstore.model.AppListPage;

final class TabClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Reads the page index that the activity stored as the tag; a missing tag throws
        // NullPointerException.
        int i = ((Integer) view.getTag()).intValue();
        // Position 0 slides right by 88 pixels; positions 1 and 2, and any other value, slide left
        // by 88.
        int j = -88;
        if(position == 0)
            j = 88;
        else
        if(position == 2)
            j = -88;
        else
        if(position == 1)
            j = -88;
        TranslateAnimation translateanimation = new TranslateAnimation(0.0F, j, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(200L);
        translateanimation.setFillAfter(true);
        translateanimation.setAnimationListener(new SubMenuAnimationListener(this, category, i));
        owner.subCursorButton.startAnimation(translateanimation);
    }

    TabClickListener(AppStoreBaseActivity appstorebaseactivity, int i, AppListPage applistpage) {
        owner = appstorebaseactivity;
        position = i;
        category = applistpage;
    }

    final AppStoreBaseActivity owner;
    private final AppListPage category;
    private final int position;
}
