/*
 * Holder for one row's count text, title text and action button, filled through the setters and
 * read back through the getters. Every field starts null, so a getter returns null until its
 * setter has been called.
 */
package com.brasanix.android.ui.activity.favorite.adapter.holder;

import android.widget.Button;
import android.widget.TextView;

public final class ItemViewHolder {

    private TextView countView;
    private TextView titleView;
    private Button actionButton;

    public final TextView getTitleView() {
        return titleView;
    }

    public final void setActionButton(Button actionButton) {
        this.actionButton = actionButton;
    }

    public final void setCountView(TextView countView) {
        this.countView = countView;
    }

    public final TextView getCountView() {
        return countView;
    }

    public final void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public final Button getActionButton() {
        return actionButton;
    }
}
