/*
 * Hides the suggestion when its view is clicked by calling SuggestView.hide.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;

final class SuggestClickListener implements View.OnClickListener {
    private SuggestView suggest;

    SuggestClickListener(SuggestView view) {
        this.suggest = view;
    }

    @Override
    public final void onClick(View v) {
        suggest.hide();
    }
}
