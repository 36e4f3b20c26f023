/*
 * Switches a sub menu bar button between its highlighted and normal backgrounds as focus moves to
 * and from it.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class SubmenuFocusBackgroundListener implements android.view.View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean focus) {
        if(focus)
            view.setBackgroundResource(com.brasanix.android.R.drawable.submenubar2_h);
        else
            view.setBackgroundResource(com.brasanix.android.R.drawable.submenubar2_n);
    }

    SubmenuFocusBackgroundListener(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    private AppStoreBaseActivity owner;
}
