/*
 * Grid adapter for life types, where each item is a HashMap holding typeImage, typeName and typeId
 * strings. getView reuses a recycled cell's LbsItemCaption holder or inflates a new cell. It loads
 * the type image through ImageLoader, using the stored handler and the unloaded1 placeholder, then
 * sets the name. Finally it attaches a click listener and a touch listener, both of which lead to
 * LBSLifeListActivity for that type.
 */
package com.brasanix.android.ui.activity.lbs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.SimpleListAdapter;
import com.brasanix.android.ui.activity.lbs.view.LbsItemCaption;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

public final class LifeTypeGridAdapter extends SimpleListAdapter {
	
	final Context context;
	private int layoutId;
	private List items;
	private LayoutInflater inflater;
	/**
	 * This handler is the caller's mainHandler2 and is passed on to ImageLoader for every cell.
	 */
	private Handler handler;
	
	public LifeTypeGridAdapter(Context context, List items, String[] fromArray, int[] toArray, Handler mainHandler2) {
		super(context, items, R.layout.lbs_life_type_grid_item, fromArray, toArray);
		this.context = context;
		this.items = items;
		this.layoutId = R.layout.lbs_life_type_grid_item;
		this.inflater = LayoutInflater.from(context);
		handler = mainHandler2;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View theView = null;
		// The values are cast to String, so every map must store these three keys as strings or
		// null.
		HashMap entry = (HashMap) items.get(position);
		String typeImage = (String) entry.get("typeImage");
		String typeName = (String) entry.get("typeName");
		String typeId = (String) entry.get("typeId");
		LbsItemCaption views;

		if (convertView == null) {
			theView = inflater.inflate(layoutId, null);
			views = new LbsItemCaption();
			theView.setTag(views);
			views.setIcon((ImageView) theView.findViewById(R.id.lbsTypeImage));
			views.setLabel((TextView) theView.findViewById(R.id.lbsTypeName));
		} else {
			theView = convertView;
			views = (LbsItemCaption) convertView.getTag();
		}

		// Covers a recycled view that arrives without a caption tag.
		if (views == null) {
			theView = inflater.inflate(layoutId, null);
			views = new LbsItemCaption();
			theView.setTag(views);
			views.setIcon((ImageView) theView.findViewById(R.id.lbsTypeImage));
			views.setLabel((TextView) theView.findViewById(R.id.lbsTypeName));
		}

		// The image is loaded on every bind, so a recycled cell switches to the current type's
		// image.
		ImageLoader.setBackgroundImage(views.getIcon(), typeImage, context, R.drawable.unloaded1, handler);
		views.getLabel().setText(typeName);
		theView.setOnClickListener(new LifeTypeClickListener(LifeTypeGridAdapter.this, typeId, typeName));
		// LifeTypeTouchListener returns true for every event, so touch input never reaches the
		// view's own click handling. Navigation then comes from the animation path in the touch
		// listener.
		theView.setOnTouchListener(new LifeTypeTouchListener(LifeTypeGridAdapter.this, typeId, typeName));

		return theView;
	}
}
