/*
 * Click listener bound to one profile: each click creates a new ItemActionDispatcher and has it
 * handle action 105 with the profile's type id and banner URL, using the adapter's activity as
 * context.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.model.ExtendedProfile;

final class AvatarClickListener implements android.view.View.OnClickListener {

    private final ExtendedProfile item;
    private MicroblogAdapter adapter;

    AvatarClickListener(MicroblogAdapter adapter, ExtendedProfile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View currentView) {
        new ItemActionDispatcher().handle(adapter.activity, item.getTypeId(), 105,
                item.getBannerUrl());
    }
}
