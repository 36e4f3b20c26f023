/*
 * Holds the user home activity and a handler. execute starts FollowUserRequestThread, which
 * follows or unfollows the shown user and posts the reply through this handler.
 */
package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.callback.Startable;

public final class FollowUserTask implements Startable
{
	UserHomeActivity activity;
	
	Handler handler;
	
	public FollowUserTask(UserHomeActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
    
	@Override
	public final void execute() {
		new FollowUserRequestThread(this).start();
    }
}
