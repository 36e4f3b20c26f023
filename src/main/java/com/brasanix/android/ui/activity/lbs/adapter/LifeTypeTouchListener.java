/*
 * Gives touch feedback on a life-type grid cell. Pressing tints the type name, and releasing plays
 * a grow animation on the icon and leaves navigation to TypeAnimationEndListener. A cancel
 * restores white text. The listener returns true for every event, so it consumes all touches on
 * the cell.
 */
package com.brasanix.android.ui.activity.lbs.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;

final class LifeTypeTouchListener implements View.OnTouchListener {
	
	final LifeTypeGridAdapter adapter;
	private final String typeId;
	private final String typeName;
	
	LifeTypeTouchListener(LifeTypeGridAdapter adapter, String typeId, String typeName) {
		this.adapter = adapter;
		this.typeId = typeId;
		this.typeName = typeName;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		TextView typeNameView = (TextView) view.findViewById(R.id.lbsTypeName);
		// Other actions, such as moves, change nothing, so the pressed tint stays until release or
		// cancel.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			typeNameView.setTextColor(adapter.context.getResources().getColor(R.color.main_menu_touch));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			ImageView typeImageView = (ImageView) view.findViewById(R.id.lbsTypeImage);
			// The animation uses an AccelerateInterpolator, so the grow effect speeds up toward
			// its end.
			Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.grow_to_middle);
			animation.setInterpolator(new AccelerateInterpolator());
			typeImageView.startAnimation(animation);
			// The end listener resets the text colour and starts the list activity, so navigation
			// waits until the animation completes.
			animation.setAnimationListener(new TypeAnimationEndListener(LifeTypeTouchListener.this, typeNameView, typeId, typeName));
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			typeNameView.setTextColor(adapter.context.getResources().getColor(R.color.white));
		}

		return true;
	}
}
