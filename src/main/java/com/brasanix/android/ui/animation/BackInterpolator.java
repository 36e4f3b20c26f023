/*
 * Android Interpolator that maps animation progress to a back-easing value, which briefly goes
 * below 0 or above 1. The EaseMode given at construction picks which end of the curve eases.
 */
package com.brasanix.android.ui.animation;

import android.view.animation.Interpolator;

public final class BackInterpolator implements Interpolator {

	/**
	 * Set to zero and never changed in this class, so each branch falls back to 1.70158.
	 */
	private float overshoot;
	
	private EaseMode easeMode;
	
	public BackInterpolator(EaseMode easeMode) { 
		this.easeMode = easeMode;
		overshoot = 0F;
	}

	@Override
	public final float getInterpolation(float t) {
        if(easeMode == EaseMode.IN) {
        	float s = overshoot;
        	
            if(s == 0F) {
                s = 1.70158F;
            }
            
            // Example at t = 0.5: 0.25 × (2.70158 × 0.5 − 1.70158) ≈ −0.088, a dip below zero
            // before rising to 1.
            return t * t * ((s + 1F) * t - s);
        } else if(easeMode == EaseMode.OUT) {
        	float s = overshoot;
        	
        	if(s == 0F) {
        		s = 1.70158F;
        	}
            
            return ((t = t - 1F) * t * ((s + 1F) * t + s) + 1F);
        } else if(easeMode == EaseMode.INOUT) {
        	float s = overshoot;
        	
            if(s == 0F) {
                s = 1.70158F;
            }
            
            // Doubles t so each half of the curve covers 0..1, and the overshoot is scaled by
            // 1.525; each half's result is then halved.
            if((t = t * 2F) < 1F) {
                s = (float) (s * 1.525);
                return 0.5F * (t * t * ((s + 1F) * t - s));
            }
            
            s = (float) (s * 1.525);
            return 0.5F * ((t = t - 2F) * t * ((s + 1F) * t + s) + 2F);
        } else {
            // A null mode gives 0 for every t.
            return 0F;
        }
	}
}
