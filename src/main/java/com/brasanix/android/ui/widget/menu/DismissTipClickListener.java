/*
 * This click listener calls hide() on its owning TipView each time the view it is attached to is
 * clicked.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;

final class DismissTipClickListener implements View.OnClickListener {
    private TipView owner;

    DismissTipClickListener(TipView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.hide();
    }
}
