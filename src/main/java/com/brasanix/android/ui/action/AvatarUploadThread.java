/*
 * Changes the avatar off the UI thread. It posts the local face preview if it can, calls
 * changeAvatar with fileName plus ".jpg", and posts the result runnable to the handler.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class AvatarUploadThread extends Thread
{
    final AvatarUploadTask task;
    
    AvatarUploadThread(AvatarUploadTask avatarUploadTask) {
        this.task = avatarUploadTask;
    }
    
    @Override
    public final void run() {
        // With no ImageView the preview has nowhere to go, so that step is skipped.
        if (task.imageView != null) {
       		task.handler.post(new ShowLocalFaceRunnable(this));
        }
        
        final ApiService snsApiClient = new ApiServiceImpl(task.context);
        final String result = snsApiClient.changeAvatar(snsApiClient.getUserId(), task.fileName + ".jpg", this.task.type);
        task.handler.post(new AvatarUploadResultRunnable(this, result, snsApiClient));
    }
}
