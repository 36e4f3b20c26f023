/*
 * Registers this device off the UI thread, using the user agent, subscriber id and device id. On
 * success it saves the user, resets the home data and opens the home screen with the welcome
 * animation. On failure it hands off to RegisterTask.postRegisterError.
 */
package com.brasanix.android.ui.action;

import android.content.Intent;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.util.DeviceInfo;

final class RegisterLoginThread extends Thread {
    private RegisterTask task;

    RegisterLoginThread(RegisterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ApiService service = new ApiServiceImpl(this.task.activity);
        PublishItem ai = service.register(DeviceInfo.getUserAgent(), DeviceInfo.getSubscriberId(this.task.activity),
                DeviceInfo.getDeviceId(this.task.activity));
        // A type above zero means registration worked. Zero or below takes the error path.
        if (ai.getType() > 0) {
            this.task.progressDialog.dismiss();
            service.saveUserInfo(ai);
            // Cleared before the home screen starts, so no home data held from before registration
            // carries over.
            BrasaNixHomeActivity.homeData = null;
            Intent i = new Intent(this.task.activity, BrasaNixHomeActivity.class);
            i.putExtra("SHOW_WELCOME_GIF", true);
            this.task.activity.startActivity(i);
            this.task.activity.finish();
            return;
        }
        // The progress dialog is dismissed on both paths before any further step.
        this.task.progressDialog.dismiss();
        RegisterTask.postRegisterError(this.task);
    }
}
