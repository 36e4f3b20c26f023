/*
 * Background loop that steps a BrasaNixGifView's decoder. While running and paused it naps 10 ms
 * at a time. Otherwise it stores each next frame as currentFrame, messages frameHandler to redraw
 * and sleeps for the frame's delay. When frames run out or running clears, it posts a
 * GifCleanupTask.
 */
package com.brasanix.android.ui.widget;

import android.os.Message;
import android.os.SystemClock;

import com.brasanix.android.ui.image.BitmapCacheEntry;

final class GifDecodeThread extends Thread {
	
    final BrasaNixGifView gifView;
    
    GifDecodeThread(BrasaNixGifView gifView) { this.gifView = gifView; }
    
    @Override
    public final void run() {
        if (gifView.gifDecoder != null) {
        	
            while (true) {
                if (gifView.running) {
                    if (gifView.paused) {
                        SystemClock.sleep(10L);
                    } else {
                        BitmapCacheEntry nextFrame = gifView.gifDecoder.nextFrame();
                        
                        if (nextFrame == null) {
                            break;
                        }
                        
                        gifView.currentFrame = nextFrame.bitmap;
                        
                        // sizeBytes is used as the sleep in milliseconds, so a value of 100 holds
                        // the frame for 100 ms.
                        long sleepDuration = nextFrame.sizeBytes;

                        if (gifView.frameHandler == null) {
                            break;
                        }
                        
                        Message m = gifView.frameHandler.obtainMessage();
                        gifView.frameHandler.sendMessage(m);
                        
                        SystemClock.sleep(sleepDuration);
                    }
                } else {
                    break;
                }
            }
            
            gifView.frameHandler.post(new GifCleanupTask(this));
            // Clearing the field lets onResult start a fresh thread later.
            gifView.decodeThread = null;
        }
    }
}
