/*
 * A View that plays GIF data. startDecoding hands the stream to a GifDecoder, and its onResult
 * callbacks either show the first frame or start a GifDecodeThread, depending on decoderMode. That
 * thread and onResult send messages to frameHandler to request redraws, while onDraw paints
 * currentFrame at its own size or scaled into a fixed rectangle.
 */
package com.brasanix.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.brasanix.android.ui.callback.Startable;
import com.brasanix.android.ui.image.GifDecoder;
import com.brasanix.android.ui.image.LoadCallback;

import java.io.InputStream;

public class  BrasaNixGifView extends View implements LoadCallback {
	
    GifDecoder gifDecoder = null;
    Bitmap currentFrame = null;
    boolean running = true;
    boolean paused = false;
    
    /**
     * -1 draws frames at their natural size; any other value makes onDraw scale them into
     * drawRect.
     */
    private int drawSize = -1;
    
    private Rect drawRect = null;
    
    GifDecodeThread decodeThread = null;
    
    private GifDisplayMode decoderMode = GifDisplayMode.SYNC_DECODER;
    
    private Startable frameListener;
    
    public BrasaNixGifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrasaNixGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stops and drops any previous decoder before the new stream starts decoding into this view.
     */
    private void startDecoding(InputStream is) {
        if (gifDecoder != null) {
            gifDecoder.stop();
            gifDecoder = null;
        }
        
        gifDecoder = new GifDecoder(is, this);
        gifDecoder.start();
    }
    
    /**
     * Sends an empty message to frameHandler, and skips it while frameHandler is null.
     */
    private void sendFrameMessage() {
        if (frameHandler != null) {
            Message m = frameHandler.obtainMessage();
            frameHandler.sendMessage(m);
        }
    }
    
    /**
     * Sets paused, which makes GifDecodeThread wait, and shows frame 0 until resumeAnimation
     * clears the flag.
     */
    public final void resetToFirstFrame() {
        if (gifDecoder != null) {
            paused = true;
            currentFrame = gifDecoder.getFrame(0);
            invalidate();
        }
    }

    public final void setGifResource(int resourceId) { startDecoding(getResources().openRawResource(resourceId)); }

    public final void setFrameListener(Startable frameListener) { this.frameListener = frameListener; }

    /**
     * Ignored once a decoder exists, so it must be called before setGifResource or setGifStream.
     */
    public final void setDecoderMode(GifDisplayMode decoderMode) {
        if (gifDecoder == null) {
            this.decoderMode = decoderMode;
        }
    }
    
    public final void setGifStream(InputStream is) {
        startDecoding(is);
    }
    
    @Override
    public final void onResult(boolean frameAdded, int result) {
        if (frameAdded) {
            if (gifDecoder != null) {
                switch (decoderMode) {
                	// COVER shows frame 0 when result is 1. At -1 it starts playback only for a
                	// multi-frame image and just redraws a single frame.
                	case COVER:
						if (result == 1) {
							currentFrame = gifDecoder.getFrame(0);
							sendFrameMessage();
						} else if (result == -1) {
							if (gifDecoder.getFrameCount() > 1) {
								if (decodeThread == null) {
									decodeThread = new GifDecodeThread(this);
									decodeThread.start();
								}
							} else {
								sendFrameMessage();
							}
						}
						break;
                    // SYNC_DECODER starts the playback thread for any result other than 1 or -1,
                    // with at most one thread at a time because decodeThread is checked.
                    case SYNC_DECODER:
                    	if (result == 1) {
                    		currentFrame = gifDecoder.getFrame(0);
                    		sendFrameMessage();
						} else if (result == -1) {
							sendFrameMessage();
						} else {
							if (decodeThread == null) {
								decodeThread = new GifDecodeThread(this);
								decodeThread.start();
							}
						}
                        break;
                    case WAIT_FINISH:   
                    	if (result == -1) {
                    		if (gifDecoder.getFrameCount() > 1) {
                    			// Kept in a local variable, so the decodeThread field is not set
                    			// by this branch.
                    			GifDecodeThread decodeThread = new GifDecodeThread(this);
                        		decodeThread.start();
							} else {
								sendFrameMessage();
							}
						}
                    	break;
                    default:
                        break;
                }
            } else {
                // A frame report with no decoder is only logged.
                Log.e("gif", "parse error");
            }
        }
    }

    public final void resumeAnimation() {
        if (paused) {
            paused = false;
        }
    }
    
   /**
    * Fixes drawing to a 300×300 rectangle at the padded origin; onDraw scales frames to fit it.
    */
   public final void setDefaultSize(){
	   this.drawSize = 300;
	   drawRect = new Rect();
	   drawRect.left = 0;
	   drawRect.top = 0;
	   drawRect.right = 300;
	   drawRect.bottom = 300; 
	   
   }
    
    public final Startable getFrameListener() { return frameListener; }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (gifDecoder != null) {
            // Falls back to frame 0 if no frame has been set yet.
            if (currentFrame == null) {
                currentFrame = gifDecoder.getFrame(0);
            }
            
            if (currentFrame != null) {
                // Restoring to the saved count undoes the padding translate after drawing.
                int sc = canvas.getSaveCount();
                canvas.save();
                canvas.translate(getPaddingLeft(), getPaddingTop());
                if(drawSize == -1){
                	canvas.drawBitmap(currentFrame, 0, 0, null);
                }else{
                	canvas.drawBitmap(currentFrame, null ,drawRect, null);
                }
                
                canvas.restoreToCount(sc);
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int ptop = getPaddingTop();
        int pbottom = getPaddingBottom();
        
        int widthSize;
        int heightSize;
        
        int w;
        int h;
        
        if (gifDecoder == null) {
            w = 1;
            h = 1;
        } else {
            w = gifDecoder.width;
            h = gifDecoder.height;
        }
        
        w += pleft + pright;
        h += ptop + pbottom;

        w = Math.max(w, getSuggestedMinimumWidth());
        h = Math.max(h, getSuggestedMinimumHeight());

        widthSize = resolveSize(w, widthMeasureSpec);
        heightSize = resolveSize(h, heightMeasureSpec);
        
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Initialized with the other fields before the constructor body runs, so it exists before any
     * decoding starts.
     */
    Handler frameHandler = new GifRedrawHandler(this);
    
}
