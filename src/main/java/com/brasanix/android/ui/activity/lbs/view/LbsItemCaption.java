package com.brasanix.android.ui.activity.lbs.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Pairs an icon with a text label so code that builds views can fill both parts of a caption
 * through one object.
 */
public final class LbsItemCaption {
    private ImageView icon;
    private TextView label;

    public final ImageView getIcon() {
        return this.icon;
    }

    public final void setIcon(ImageView icon) {
        this.icon = icon;
    }

    public final void setLabel(TextView label) {
        this.label = label;
    }

    public final TextView getLabel() {
        return this.label;
    }
}
