/*
 * Turns an item's numeric type code into the screen that opens it, passing itemId under the extra
 * key that screen reads. The code also chooses the extra name: "id", "userId" or "APP_ID".
 */
package com.brasanix.android.ui.action;

import android.content.Context;
import android.content.Intent;

import com.brasanix.android.ui.activity.appstore.AppStoreAppDetailActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeDetailActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogReplyThreadActivity;
import com.brasanix.android.ui.callback.ItemActionHandler;

public final class ItemActionDispatcher implements ItemActionHandler {

    @Override
    public final void handle(Context context, int itemId, int type, String domainUrl) {

        // Codes not listed here fall to the empty default and open nothing.
        switch (type) {
        // Opens the LBS life detail with itemId as "id".
        case 110:
            Intent i = new Intent(context, LBSLifeDetailActivity.class);
            i.putExtra("id", itemId);
            context.startActivity(i);
            break;

        // Codes 105, 106, 107, 12 and 14 all open the user home, with itemId passed as userId.
        case 105:
        case 107:
        case 106:
        case 12:
        case 14:
            Intent i2 = new Intent(context, UserHomeActivity.class);
            i2.putExtra("userId", itemId);
            context.startActivity(i2);
            break;

        // 109 and 13 always open in the game category and forward domainUrl.
        case 109:
        case 13:
            
            Intent appIntent = new Intent(context, AppStoreAppDetailActivity.class);
            appIntent.putExtra("APP_ID", itemId);
            appIntent.putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_GAME);
            appIntent.putExtra("domainUrl", domainUrl);
            context.startActivity(appIntent);
            break;
            
            
        // Opens the microblog reply thread. Without a break, control reaches the empty default,
        // which does nothing more.
        case 108:
            Intent i3 = new Intent(context, MicroblogReplyThreadActivity.class);
            i3.putExtra("id", itemId);
            context.startActivity(i3);
        default:
        }
    }
}
