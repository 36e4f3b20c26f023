/*
 * Android Interpolator that gives a bouncing curve. bounceOut builds it from four parabolic arcs,
 * bounceIn mirrors it, and the EaseMode chosen at construction selects one of them or both halves.
 */
package com.brasanix.android.ui.animation;

import android.view.animation.Interpolator;

public final class BounceInterpolator implements Interpolator {
	
	private EaseMode easeMode;
	
	public BounceInterpolator(EaseMode easeMode) { 
		this.easeMode = easeMode;
	}
	
    private static float bounceOut(float t) {
        // Each arc is 7.5625 × (t − centre)² plus an offset. For t = 0.2, which is below 1/2.75,
        // the result is 7.5625 × 0.04 = 0.3025, and t = 1 lands exactly on 1.
        if(t < (1 / 2.75)) {
            return 7.5625F * t * t;
        } else if(t < (2 / 2.75)) {
            return 7.5625F * (t -= (1.5 / 2.75)) * t + 0.75F;
        } else if(t < (2.5 / 2.75)) {
        	return 7.5625F * (t -= (2.25 / 2.75)) * t + 0.9375F;
        } else {
        	return 7.5625F * (t -= (2.625 / 2.75)) * t + 0.984375F;
        }
    }
    
    private static float bounceIn(float t) {
    	return 1F - bounceOut(1F - t);
    }
    
	@Override
	public final float getInterpolation(float t) {
        if(easeMode == EaseMode.IN) {
            return bounceIn(t);
        } else if(easeMode == EaseMode.OUT) {
            return bounceOut(t);
        } else if(easeMode == EaseMode.INOUT) {
            // The first half plays bounceIn on the doubled t, scaled into 0..0.5, and the second
            // half shifts bounceOut into 0.5..1.
            if(t < 0.5F) {
                return 0.5F * bounceIn(t * 2F);
            } else {
                return 0.5F * bounceOut((t * 2F) - 1F) + 0.5F;
            }
        } else {
            return 0F;
        }
	}
}
