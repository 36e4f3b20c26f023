package com.brasanix.android.ui.action;

import android.content.Context;
import android.content.Intent;

import com.brasanix.android.ui.activity.appstore.AppStoreAppDetailActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.callback.ItemActionHandler;

public final class ItemActionDispatcher implements ItemActionHandler {

	/**
	 * Any other type value is ignored, and domainUrl is used only for type 13.
	 */
	@Override
	public final void handle(final Context context, 
			final int itemId, final int type, final String domainUrl) {
		// Types 14 and 12 open a user's home page with itemId as the user id; type 13 opens a
		// game's detail page.
		if(14 == type || 12 == type) {
			final Intent profileIntent = new Intent(context, UserHomeActivity.class);
			profileIntent.putExtra("userId", itemId);
			context.startActivity(profileIntent);
			
		} else if(13 == type) {
			final Intent gameIntent = new Intent(context, AppStoreAppDetailActivity.class);
			gameIntent.putExtra("APP_ID", itemId);
			gameIntent.putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_GAME);
            gameIntent.putExtra("domainUrl", domainUrl);
            context.startActivity(gameIntent);
		}
	}
}
