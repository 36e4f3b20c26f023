/*
 * Switches a main bar button between its highlighted and normal backgrounds as focus moves to and
 * from it.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class MenubarFocusBackgroundListener implements android.view.View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean focus) {
        if(focus)
            view.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_h);
        else
            view.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_n);
    }

    MenubarFocusBackgroundListener(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    private AppStoreBaseActivity owner;
}
