/*
 * Opens the friend list so the user can invite friends to the shown app. It passes a friend type
 * of 1, the app id, and a panel title built from the app title and its category.
 */
package com.brasanix.android.ui.activity.appstore;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.friend.GenericFriendListActivity;

final class InviteFriendsClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    InviteFriendsClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        Intent localIntent = new Intent(this.owner.activity,
                GenericFriendListActivity.class);
        localIntent.putExtra("KEY_FRIEND_TYPE", 1);
        localIntent.putExtra("id", this.owner.activity.appInfo.getId());
        String str = "";
        // The category is read from appInfo.getRating() and compared with the TYPE constants. If
        // none match, the title stays the empty string set above.
        if (this.owner.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_GAME
                .intValue())
            str = "摩讯—应用—玩" + this.owner.activity.appInfo.getTitle() + "的人";
        else if (this.owner.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_NOVEL
                .intValue())
            str = "摩讯—应用—看" + this.owner.activity.appInfo.getTitle() + "的人";
        else if (this.owner.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_SOFTWARE
                .intValue())
            str = "摩讯—应用—用" + this.owner.activity.appInfo.getTitle() + "的人";
        localIntent.putExtra("panelTitle", str);
        this.owner.activity.startActivity(localIntent);
    }
}
