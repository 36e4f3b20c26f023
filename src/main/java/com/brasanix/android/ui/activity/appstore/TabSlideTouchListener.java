/*
 * Rotates the three main tab buttons when a touch lifts. Each button gets the label and tag of its
 * neighbour through a chain of two slide animations and a posted text update. The cursor button
 * slides out and back, and its chain receives the right button's tag.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

public final class TabSlideTouchListener implements View.OnTouchListener {
	final AppStoreCategoryActivity activity;
	public TabSlideTouchListener(AppStoreCategoryActivity paramAppStoreAppListActivity) {
		this.activity = paramAppStoreAppListActivity;
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Only ACTION_UP starts a rotation; down and move events do nothing but are still
		// consumed.
		if (MotionEvent.ACTION_UP == paramMotionEvent.getAction()) {
			String str1 = this.activity.mainLeftButton.getText()
					.toString();
			String str2 = this.activity.mainMiddleButton.getText()
					.toString();
			String str3 = this.activity.mainRightButton.getText()
					.toString();
			// All three tags must already be Integers, or the casts fail; labels and tags are read
			// before any animation changes them.
			int i = ((Integer) this.activity.mainLeftButton.getTag())
					.intValue();
			int j = ((Integer) this.activity.mainMiddleButton.getTag())
					.intValue();
			int k = ((Integer) this.activity.mainRightButton.getTag())
					.intValue();
			// Left button: it slides to -30, and FirstButtonSlideListener then gives it the middle
			// button's label and tag. For example, with left A/1, middle B/2 and right C/3, the
			// left button ends up with B/2.
			TranslateAnimation localTranslateAnimation1 = new TranslateAnimation(
					0.0F, -30.0F, 0.0F, 0.0F);
			localTranslateAnimation1.setInterpolator(new LinearInterpolator());
			localTranslateAnimation1.setDuration(200);
			localTranslateAnimation1.setFillAfter(true);
			this.activity.mainLeftButton.startAnimation(localTranslateAnimation1);
			localTranslateAnimation1
					.setAnimationListener(new FirstButtonSlideListener(this,
							str2, j));
			TranslateAnimation localTranslateAnimation2 = new TranslateAnimation(
					0.0F, -40.0F, 0.0F, 0.0F);
			localTranslateAnimation2.setInterpolator(new LinearInterpolator());
			localTranslateAnimation2.setDuration(200);
			localTranslateAnimation2.setFillAfter(true);
			this.activity.mainRightButton.startAnimation(localTranslateAnimation2);
			// The right button's chain receives the left button's old values, A/1 in the example.
			localTranslateAnimation2
					.setAnimationListener(new FirstButtonSlideBackListener(
							this, str1, i));
			TranslateAnimation localTranslateAnimation3 = new TranslateAnimation(
					0.0F, -60.0F, 0.0F, 0.0F);
			localTranslateAnimation3.setInterpolator(new LinearInterpolator());
			localTranslateAnimation3.setDuration(200);
			localTranslateAnimation3.setFillAfter(true);
			this.activity.mainMiddleButton.startAnimation(localTranslateAnimation3);
			// The middle button's chain receives the right button's old values, C/3 in the
			// example.
			localTranslateAnimation3
					.setAnimationListener(new SecondButtonSlideListener(this,
							str3, k));
			TranslateAnimation localTranslateAnimation4 = new TranslateAnimation(
					0.0F, 20.0F, 0.0F, 0.0F);
			localTranslateAnimation4.setInterpolator(new LinearInterpolator());
			localTranslateAnimation4.setDuration(200);
			localTranslateAnimation4.setFillAfter(true);
			// For the cursor, the listener is set before the animation starts; the other buttons
			// attach theirs just after startAnimation, on the same thread before the animation
			// begins.
			localTranslateAnimation4
					.setAnimationListener(new IconSlideListener(this, k));
			// The highlighted background shows during the slide; ClickAfterAnimationListener sets
			// the normal background when that flow ends.
			this.activity.mainCursorButton.setBackgroundResource(R.drawable.menubar_button_h);
			this.activity.mainCursorButton.startAnimation(localTranslateAnimation4);
		}
		// Returning true for every action keeps the whole gesture, so ACTION_UP reaches this
		// listener.
		return true;
	}
}
