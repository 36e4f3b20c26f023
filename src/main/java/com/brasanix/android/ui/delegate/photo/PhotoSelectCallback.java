package com.brasanix.android.ui.delegate.photo;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.brasanix.android.ui.action.AvatarUploadTask;
import com.brasanix.android.ui.callback.action.PhotoSelectAction;

/**
 * Hands the face picked in PhotoSelectDialog to an AvatarUploadTask: the key becomes the file
 * name, the picked face is a default one, and the upload starts when the dialog goes away.
 */
public final class PhotoSelectCallback implements PhotoSelectAction {

	private final AvatarUploadTask task;

	public PhotoSelectCallback(Context context, Handler handler, ImageView imageView) {
		task = new AvatarUploadTask(context, handler, imageView);
	}

	@Override
	public void onSelected(String key) {
		task.setFileName(key);
	}

	@Override
	public void onComplete() {
		task.setDefaultType();
	}

	@Override
	public void onDismiss() {
		task.execute();
	}
}
