/*
 * Holds a nickname, a context and a handler. execute starts a FollowUserThread with this task, and
 * the nickname runnables read context and nickname back from it.
 */
package com.brasanix.android.ui.action;

import android.content.Context;
import android.os.Handler;

import com.brasanix.android.ui.callback.Startable;
import com.brasanix.android.ui.callback.action.NickNameAction;

public final class SetNicknameTask implements Startable, NickNameAction
{
	String nickname;

	Context context;

	Handler handler;

	public SetNicknameTask(final Context context,
			final Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Set this before execute, because AddNicknameSuccessRunnable reads it for the welcome text.
	 */
	public final void setNickname(final String nickname) {
		this.nickname = nickname;
	}
	
	@Override
	public final void execute() {
    	new FollowUserThread(this).start();
    }
}
