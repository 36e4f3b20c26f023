/*
 * Colors a tab's text as focus changes, using main_menu_touch when focused and white otherwise. It
 * casts the view to TextView, so attaching it to another kind of view throws ClassCastException.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;
import android.widget.TextView;

public final class TabFocusColorListener implements View.OnFocusChangeListener {

    public TabFocusColorListener(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        if(focus)
            ((TextView)view).setTextColor(owner.getResources().getColor(com.brasanix.android.R.color.main_menu_touch));
        else
            ((TextView)view).setTextColor(owner.getResources().getColor(com.brasanix.android.R.color.white));
    }

    private AppStoreBaseActivity owner;
}
