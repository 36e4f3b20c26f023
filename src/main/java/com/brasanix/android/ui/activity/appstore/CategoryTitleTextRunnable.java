/*
 * Runnable that shows a new title on the middle menu button in black text and stores an int tag on
 * it, reaching the activity through holder.owner.owner.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;

final class CategoryTitleTextRunnable implements Runnable {
    private TextColorAnimListener holder;
    private final String text;
    private final int tag;

    CategoryTitleTextRunnable(TextColorAnimListener holder, String text, int tag) {
        this.holder = holder;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final void run() {
        holder.owner.owner.activity.mainMiddleButton.setTextColor(
                holder.owner.owner.activity.getResources().getColor(R.color.black));
        holder.owner.owner.activity.mainMiddleButton.setText(text);
        // The int is boxed, so getTag on this button returns an Integer.
        holder.owner.owner.activity.mainMiddleButton.setTag(tag);
    }
}
