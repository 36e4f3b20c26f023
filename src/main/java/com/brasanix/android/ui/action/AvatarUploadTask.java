/*
 * Holds what an avatar change needs. execute starts an AvatarUploadThread, which reads fileName,
 * type, handler, context and imageView from these fields, so set them before execute.
 */
package com.brasanix.android.ui.action;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.brasanix.android.ui.callback.Startable;

public final class AvatarUploadTask implements Startable
{
	String fileName;
	
	/**
	 * Stays 0 unless setDefaultType sets it to 1, and is passed unchanged to changeAvatar.
	 */
	int type;
	
	Handler handler;
	
	Context context;
	
	ImageView imageView;
	
	public AvatarUploadTask(final Context context,
			final Handler handler, final ImageView imageView) {
		this.handler = handler;
		this.context = context;
		this.imageView = imageView;
	}

	public final void setFileName(final String fileName) {
		this.fileName = fileName;
	}
	
	public final void setDefaultType() {
		this.type = 1;
	}
	
	@Override
	public final void execute() {
        new AvatarUploadThread(this).start();
    }
}
