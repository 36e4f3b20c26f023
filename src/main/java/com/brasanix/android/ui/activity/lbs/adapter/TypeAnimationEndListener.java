/*
 * Runs when the grow animation on a grid cell ends. It restores the type name to white, then opens
 * LBSLifeListActivity with the parsed type id and the name, the same extras LifeTypeClickListener
 * sends. The repeat and start callbacks do nothing.
 */
package com.brasanix.android.ui.activity.lbs.adapter;

import android.content.Intent;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;

final class TypeAnimationEndListener implements Animation.AnimationListener {
	
	private LifeTypeTouchListener parent;
	private final TextView textView;
	private final String typeId;
	private final String typeName;
	
	TypeAnimationEndListener(LifeTypeTouchListener parent, TextView textView, String typeId, String typeName) {
		this.parent = parent;
		this.textView = textView;
		this.typeId = typeId;
		this.typeName = typeName;
	}

	public final void onAnimationEnd(Animation animation) {
		textView.setTextColor(parent.adapter.context.getResources().getColor(R.color.white));
		Intent intent = new Intent(parent.adapter.context, LBSLifeListActivity.class);
		// A non-numeric or null typeId makes parseInt throw NumberFormatException after the colour
		// has already been reset, and the activity is not started.
		intent.putExtra("id", Integer.parseInt(typeId));
		intent.putExtra("name", typeName);
		parent.adapter.context.startActivity(intent);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
