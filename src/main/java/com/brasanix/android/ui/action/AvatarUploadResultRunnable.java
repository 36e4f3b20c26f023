package com.brasanix.android.ui.action;

import android.widget.Toast;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;

final class AvatarUploadResultRunnable implements Runnable
{
    private AvatarUploadThread thread;

	
	private final String result;
    
	private final ApiService snsApiClient;
	
    AvatarUploadResultRunnable(AvatarUploadThread thread, String result, ApiService snsApiClient) {
        this.thread = thread;
        this.result = result;
        this.snsApiClient = snsApiClient;
    }


    public final void run() {
        if(result != null && result.equals("rs_succ")) {
        	// On success, the entry named fileName + ".jpg" is cleared and the shared home data, when
        	// the home screen has loaded it, takes that name as its avatar.
        	this.snsApiClient.savePhoto(thread.task.fileName + ".jpg");
        	
        	
        	if (BrasaNixHomeActivity.homeData != null)
        		BrasaNixHomeActivity.homeData.setLastReplyTime(thread.task.fileName + ".jpg");
        	
        	Toast.makeText(thread.task.context, "修改头像成功！", Toast.LENGTH_LONG).show();
        } else {
        	// Any reply other than "rs_succ", including null, lands here and is shown as is.
        	Toast.makeText(thread.task.context, result, Toast.LENGTH_LONG).show();
        }
    }
}
