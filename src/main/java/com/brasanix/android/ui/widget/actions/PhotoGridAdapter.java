/*
 * Adapter for a grid of selectable photos shown inside a dialog. Each list item is a HashMap from
 * a string key to an Integer drawable resource. Each cell shows that drawable as its background
 * and carries a PhotoTouchListener holding the key. PhotoDismissListener later reaches this
 * adapter's listener and dialog to report the chosen key and close the dialog.
 */
package com.brasanix.android.ui.widget.actions;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.action.PhotoSelectAction;
import com.brasanix.android.ui.activity.adapter.SimpleListAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PhotoGridAdapter extends SimpleListAdapter {

	private LayoutInflater inflater;
	private List items;
	private int itemLayout;
	/**
	 * context, listener and dialog are package-private so the touch and dismiss listeners in this
	 * package can reach them through the adapter.
	 */
	Context context;
	PhotoSelectAction listener;
	Dialog dialog;
	private ImageView imageView;

	public PhotoGridAdapter(Context context, List items, String[] from, int[] to, PhotoSelectAction listener, Dialog dialog) {
		super(context, items, R.layout.dialog_user_photo_grid_item, from, to);
		this.items = items;
		itemLayout = R.layout.dialog_user_photo_grid_item;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final int getCount() {
		// The count comes from the list given to the constructor, so the grid reflects later
		// changes to that same list object.
		return items.size();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each item must be a HashMap with at least one entry whose value is a non-null Integer,
		// or the lookup and intValue below fail.
		HashMap photoMap = (HashMap) items.get(position);
		String key = "";
		// only the first entry of each map is used
		for (Iterator iterator = photoMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			key = (String) entry.getKey();
			break;
		}
		Integer photoResource = (Integer) photoMap.get(key);
		// convertView is not reused. A new cell is inflated on every call without a parent.
		convertView = inflater.inflate(itemLayout, null);
		imageView = (ImageView) convertView.findViewById(R.id.userPhotoImage);
		imageView.setBackgroundResource(photoResource.intValue());
		// The touch listener captures this cell's key, so a later pick reports the key of the
		// photo that was touched.
		convertView.setOnTouchListener(new PhotoTouchListener(this, key));
		return convertView;
	}
}
