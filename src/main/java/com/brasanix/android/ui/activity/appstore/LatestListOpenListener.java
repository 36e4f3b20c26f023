/*
 * Counterpart of the hot-list opener for the move-right cursor. When the animation starts, the sub
 * cursor button gets the highlighted background and the latest-items text. When it ends,
 * AppStoreLatestListActivity is started with the category id and domain URL.
 */
package com.brasanix.android.ui.activity.appstore;

import android.content.Intent;
import android.view.animation.Animation;

import com.brasanix.android.R;

final class LatestListOpenListener implements Animation.AnimationListener

{

    LatestListOpenListener(CursorMoveRightClickListener cursormoverightclicklistener, 
            int i)
    {
        super();
        owner = cursormoverightclicklistener;
        categoryId = i;
    }

    public final void onAnimationEnd(Animation animation)
    {
        Intent intent = new Intent(owner.owner, AppStoreLatestListActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        // Both extras are read by the opened activity.
        intent.putExtra("domainUrl", owner.owner.getDomainUrl());
        owner.owner.startActivity(intent);
        // finish runs after startActivity, so the new screen replaces this one in the back stack.
        owner.owner.finish();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        owner.owner.subCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
        owner.owner.subCursorButton.setText(R.string.latest_items);
    }

    private final int categoryId;
    private CursorMoveRightClickListener owner;
}
