package com.brasanix.android.ui.activity;

import android.content.Intent;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.service.ApiService;

final class HomeStartupTask implements Runnable {

    private final ApiService session;

    private HomeDataLoadThread host;

    HomeStartupTask(HomeDataLoadThread homeDataLoadThread, ApiService res) {
        this.host = homeDataLoadThread;
        this.session = res;
    }
    
    @Override
    public final void run() {

    	// The main menu tip is shown first, on every path.
    	BrasaNixHomeActivity.showMainMenuTip(host.activity);

    	// A launch with any extras checks only the welcome-gif flag. The nickname prompt is reached
    	// only when the intent has no extras.
    	if (host.activity.getIntent()
                .getExtras() != null) {
    		Intent intent = host.activity.getIntent();
            if (intent.getExtras()
                    .getBoolean("SHOW_WELCOME_GIF", false)) {
            	// The flag defaults to false, so extras without it show nothing more.
            	BrasaNixHomeActivity.showLoadingCover(host.activity);
            }

        } else {
            // The nickname prompt appears only while the user name (task id) equals the nickname
            // (user id).
            PublishItem userItem = session.getUserInfo();
            if (userItem.getTaskId()
                    .equals(userItem.getUserId())) {
            	BrasaNixHomeActivity.onDefaultUserName(host.activity);
            }
        }
    }
}
