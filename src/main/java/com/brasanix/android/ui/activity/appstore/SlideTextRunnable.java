/*
 * Runnable posted by SlideTextListener that restores white text on the left menu button, shows the
 * given text and stores the int tag, reaching the activity through holder.holder.owner.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;

final class SlideTextRunnable implements Runnable {
    private SlideTextListener holder;
    private final String text;
    private final int tag;

    SlideTextRunnable(SlideTextListener holder, String text, int tag) {
        this.holder = holder;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final void run() {
        holder.holder.owner.activity.mainLeftButton.setTextColor(
                holder.holder.owner.activity.getResources().getColor(R.color.white));
        holder.holder.owner.activity.mainLeftButton.setText(text);
        holder.holder.owner.activity.mainLeftButton.setTag(tag);
    }
}
