/*
 * On a row click, fills the adapter's shared Startable with data from the clicked entry and the
 * current user id, then starts it. This happens only when that Startable is a PostSubmitTask.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.action.PostSubmitTask;
import com.brasanix.android.ui.activity.model.ThreadInfo;

final class BasicActionClickListener implements View.OnClickListener {
    private final ThreadInfo item;
    private BasicActionAdapter adapter;

    BasicActionClickListener(final BasicActionAdapter adapter, final ThreadInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // With any other Startable, the click does nothing. All rows share the task, so each click
        // overwrites its fields before execute. The content it receives is the raw author
        // template, not the replaced text shown in the row.
        if (this.adapter.listener instanceof PostSubmitTask) {
            ApiService apiService = (new ApiServiceImpl(adapter.getContext()));
            ((PostSubmitTask) this.adapter.listener).setType(this.item.getTotal());
            ((PostSubmitTask) this.adapter.listener).setContent(this.item.getAuthor());
            ((PostSubmitTask) this.adapter.listener).setBoardId(apiService.getUserId());
            ((PostSubmitTask) this.adapter.listener).setActivity(this.adapter.activity);
            this.adapter.listener.execute();
        }
    }
}
