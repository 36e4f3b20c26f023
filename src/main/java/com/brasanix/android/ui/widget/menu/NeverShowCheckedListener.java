/*
 * Saves the state of a SuggestView's "never show" checkbox as a boolean preference under the
 * suggestion's key.
 */
package com.brasanix.android.ui.widget.menu;

import android.widget.CompoundButton;

import com.brasanix.android.db.BrasanixDbManager;

final class NeverShowCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private SuggestView suggest;

    NeverShowCheckedListener(SuggestView view) {
        this.suggest = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored inverted: checking the box saves false and unchecking it saves true.
        BrasanixDbManager.getInstance(this.suggest.context).savePreferenceBoolean(this.suggest.key,
                !isChecked);
    }
}
