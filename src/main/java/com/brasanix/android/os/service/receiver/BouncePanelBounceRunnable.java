/*
 * Runs on the receiver's UI handler to switch the notification panel into action mode. It sets the
 * action background, tags the image and shows the action count. If the database flag forces the
 * bounce panel and CoverLoader is not already playing, it looks up the user's latest received
 * action and loads its cover with a ThreadPreviewTask preview.
 */
package com.brasanix.android.os.service.receiver;

import android.util.Log;

import com.brasanix.android.R;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.action.ThreadPreviewTask;
import com.brasanix.android.ui.image.CoverLoader;

final class BouncePanelBounceRunnable implements Runnable {
    private BouncePanelServerNotificationReceiver receiver;
    private final int count;

    BouncePanelBounceRunnable(BouncePanelServerNotificationReceiver receiver, int count) {
        this.receiver = receiver;
        this.count = count;
    }

    @Override
    public final void run() {
        receiver.activity.newMsgActionImage.setBackgroundResource(R.drawable.msg_pop_button5_n);
        // This tag is set on the image. The receiver reads and flips the tag on newMsgActionText,
        // which is a separate value.
        receiver.activity.newMsgActionImage.setTag("CURRENT_TYPE_ACTION");
        // Appending "" turns the int into text. For example, a count of 3 shows as "3".
        receiver.activity.newMsgActionText.setText(count + "");
        if (BrasanixDbManager.getInstance(this.receiver.activity).isForceBouncePanel()) {
            StringBuilder sb = new StringBuilder("judge is display=");
            sb.append(CoverLoader.isPlaying);

            Log.i("About to Bounce", sb.toString());
            // The static isPlaying flag keeps a second cover from being started while one is
            // already shown.
            if (!CoverLoader.isPlaying) {
                ApiService apiService = new ApiServiceImpl(this.receiver.activity);
                // This lookup runs synchronously inside run(), so the handler's thread waits until
                // it returns.
                ThreadInfo threadInfo = new SnsActionApi(this.receiver.activity)
                        .getLatestReceivedAction(this.receiver.activity, apiService.getUserId());
                CoverLoader coverLoader = new CoverLoader(this.receiver.activity, this.receiver.handler);
                coverLoader.loadCover(threadInfo, new ThreadPreviewTask(threadInfo, this.receiver.activity));
            }
        }
    }
}
