/*
 * On a row click, fills the adapter's shared Startable with the entry's total as the item id and
 * the current user id as the type, then starts it. This happens only when that Startable is an
 * AddFavoriteTask.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.activity.model.ThreadInfo;

final class MagicActionRowClickListener implements View.OnClickListener {
    private final ThreadInfo item;
    private MagicActionAdapter adapter;

    MagicActionRowClickListener(final MagicActionAdapter adapter, final ThreadInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        // With any other Startable, the click does nothing. The task is shared across rows, so
        // every setter runs before execute and the task holds the entry clicked last.
        if (this.adapter.listener instanceof AddFavoriteTask) {
            final ApiService snsService = new ApiServiceImpl(this.adapter.getContext());
            ((AddFavoriteTask) this.adapter.listener).setItemId(this.item.getTotal());
            ((AddFavoriteTask) this.adapter.listener).setType(snsService.getUserId());
            ((AddFavoriteTask) this.adapter.listener).setActivity(this.adapter.activity);
            this.adapter.listener.execute();
        }
    }
}
