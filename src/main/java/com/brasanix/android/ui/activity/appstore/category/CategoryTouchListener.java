/*
 * Gives grid cells press feedback: the label takes the touch color on press, and on release the
 * icon plays a 300 ms grow animation whose end, handled by CategoryAnimationListener, opens the
 * category. A cancelled gesture only restores the white label.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

final class CategoryTouchListener implements View.OnTouchListener{
	CategoryTouchListener(CategoryAdapter categoryAdapter,TextView textView, AppItem categoryItem){
		this.adapter = categoryAdapter;
		this.textView = textView;
		this.item = categoryItem;
	}
	/**
	 * Package-private so CategoryAnimationListener can reach the adapter's activity.
	 */
	CategoryAdapter adapter;
	private final TextView textView;
	private final AppItem item;
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			textView.setTextColor(adapter.activity.getResources().getColor(R.color.main_menu_touch));
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// On release, animate the icon and open the category once the animation ends
			ImageView imageView = (ImageView) view.findViewById(R.id.categoryItemImage);
			Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.grow_to_middle);
			animation.setInterpolator(new AccelerateInterpolator());
			// Replaces any duration set in the animation resource.
			animation.setDuration(300L);
			imageView.startAnimation(animation);
			animation.setAnimationListener(new CategoryAnimationListener(this, textView, item));
		} else if (MotionEvent.ACTION_CANCEL == motionEvent.getAction())
			textView.setTextColor(adapter.activity.getResources().getColor(R.color.white));
		// Every event is consumed, moves included, so the view's own touch handling does not run
		// for this cell.
		return true;
	}
}
