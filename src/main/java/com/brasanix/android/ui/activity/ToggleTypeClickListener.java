package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.action.ThreadPreviewTask;
import com.brasanix.android.ui.image.CoverLoader;

/**
 * Acts on the current type stored in the notice image's tag.
 */
final class ToggleTypeClickListener implements View.OnClickListener {
    private BaseActivity activity;

    ToggleTypeClickListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A non-String tag throws here. A null tag matches neither branch, so the click does
        // nothing.
        String currentType = (String) activity.newMsgActionImage.getTag();
        if ("CURRENT_TYPE_MSG".equals(currentType)) {
            // now show current type is msg

            activity.hideNotificationBox();
            // The notice box is hidden before the preview box shows.
            activity.showMsgPreviewBox(false);

        } else if ("CURRENT_TYPE_ACTION".equals(currentType)) {
            // now show current type is action


            ApiService snsService = new ApiServiceImpl(activity);
            SnsActionApi actionService = new SnsActionApi(activity);

            // The user's newest stored action is fetched before its cover is loaded.
            ThreadInfo userItem = actionService.getLatestReceivedAction(activity, snsService.getUserId());

            // The cover loads with the activity's UI handler. ThreadPreviewTask gets the same
            // action.
            CoverLoader coverLoader = new CoverLoader(activity, activity.getUiHandler());
            coverLoader.loadCover(userItem, new ThreadPreviewTask(userItem, activity));

        }
    }
}
