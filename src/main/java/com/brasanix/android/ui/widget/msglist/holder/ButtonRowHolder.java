/*
 * Row view holder that keeps one Button and two TextViews, set and read through its getters and
 * setters. Each reference stays null until its setter is called, and the getters return whatever
 * was last set.
 */
package com.brasanix.android.ui.widget.msglist.holder;

import android.widget.Button;
import android.widget.TextView;

public final class ButtonRowHolder {

    public final void setActionButton(Button b) {
        actionButton = b;
    }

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
    private Button actionButton;

    public final Button getActionButton() {
        return actionButton;
    }

}
