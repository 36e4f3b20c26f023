/*
 * Opens a MagicActionPreviewDialog for one entry when the row's preview button is clicked, using
 * the activity kept by MagicActionAdapter. Each click builds a new dialog.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.widget.MagicActionPreviewDialog;

final class MagicPreviewClickListener implements View.OnClickListener {
    private final ThreadInfo item;
    private MagicActionAdapter adapter;

    MagicPreviewClickListener(final MagicActionAdapter adapter, final ThreadInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final MagicActionPreviewDialog dialog = new MagicActionPreviewDialog(this.adapter.activity, this.item);
        dialog.show();
    }
}
