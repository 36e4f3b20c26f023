/*
 * Shows the chosen built-in face on the task's ImageView. It looks up fileName in
 * FaceResources.getAllFaces() and sets the id it finds as the view's background resource.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.resource.FaceResources;

final class ShowLocalFaceRunnable implements Runnable
{
    private AvatarUploadThread thread;

	
    ShowLocalFaceRunnable(AvatarUploadThread thread) {
        this.thread = thread;
    }

    
    public final void run() {
        FaceResources.getInstance();
		
        final int intValue = FaceResources.getAllFaces().get(thread.task.fileName);
        thread.task.imageView.setBackgroundResource(intValue);
    }
}
