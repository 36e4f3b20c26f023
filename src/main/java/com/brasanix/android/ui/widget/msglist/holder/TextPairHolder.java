/*
 * Row view holder for two TextViews with plain getters and setters. Both references stay null
 * until set.
 */
package com.brasanix.android.ui.widget.msglist.holder;

import android.widget.TextView;

public final class TextPairHolder {

    public final TextView getFirstText() {
        return firstText;
    }

    public final void setFirstText(TextView firstText) {
        this.firstText = firstText;
    }

    public final TextView getSecondText() {
        return secondText;
    }

    public final void setSecondText(TextView secondText) {
        this.secondText = secondText;
    }

    private TextView firstText;
    private TextView secondText;
}
