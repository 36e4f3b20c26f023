/*
 * After a nickname is set, puts the new nickname and DateUtil.greeting() into the home screen's
 * welcome line, then shows a success toast.
 */
package com.brasanix.android.ui.action;

import android.text.Html;
import android.widget.Toast;

import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.util.DateUtil;

final class AddNicknameSuccessRunnable implements Runnable
{
    private FollowUserThread thread;
    
    AddNicknameSuccessRunnable(FollowUserThread eThread) {
        this.thread = eThread;
    }

    public final void run() {
    	// The welcome line changes only when the context is the home activity and its welcomeText
    	// exists; the toast is shown either way.
    	if(thread.task.context instanceof BrasaNixHomeActivity && ((BrasaNixHomeActivity)thread.task.context).welcomeText != null)
		{
    		((BrasaNixHomeActivity)thread.task.context).welcomeText.setText(Html.fromHtml("欢迎 <font color=white>" + thread.task.nickname + "</font> " + DateUtil.greeting()));
		}	
		Toast.makeText(this.thread.task.context, "添加昵称成功", Toast.LENGTH_LONG).show();
    }
}
