/*
 * Runnable that shows the given string in the home activity's mood text view, parsed as HTML with
 * two spaces and a white bracketed suffix appended, so any markup in the string is rendered.
 */
package com.brasanix.android.ui.activity;

import android.text.Html;

final class EditedTextUpdateTask implements Runnable {
    private BaseActivity activity;

    private final BrasaNixHomeActivity homeActivity;
    private final String text;

    EditedTextUpdateTask(BaseActivity baseActivity, BrasaNixHomeActivity brasaNixHomeActivity, String str) {
        activity = baseActivity;
        homeActivity = brasaNixHomeActivity;
        text = str;
    }

    @Override
    public final void run() {
        homeActivity.moodText.setText(Html.fromHtml(text + "  <font color=white>[修改]</font>"));
    }
}
