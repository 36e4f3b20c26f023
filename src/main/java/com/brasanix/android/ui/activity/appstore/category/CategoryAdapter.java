/*
 * Builds category grid cells from two parallel lists: maps holding each cell's image URL and
 * label, and AppItem entries that the listeners use to open the category. Cells cache their icon
 * and label views in a CategoryHolder kept as the view's tag. Each bind attaches a click listener
 * and a touch listener; the touch listener animates the icon and opens the category list when the
 * animation ends.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.SimpleListAdapter;
import com.brasanix.android.ui.activity.appstore.category.holder.CategoryHolder;
import com.brasanix.android.ui.activity.appstore.model.AppItem;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

public final class CategoryAdapter extends SimpleListAdapter {
	/**
	 * Maps read by key in getView; the same list is handed to the base class.
	 */
	private List list;
	private int layoutId;
	/**
	 * Must line up with list by position, since getView reads the same index from both; a shorter
	 * categories list throws at that index.
	 */
	private List categories;
	private LayoutInflater layoutInflater;
	private Handler handler;
	/**
	 * Package-private so the touch and animation listeners can reach resources and start
	 * activities.
	 */
	Activity activity;

	public CategoryAdapter(Context context, List data, String[] from, int[] to, List categories, Activity activity, Handler handler) {
		super(context, data, R.layout.app_store_category_grid_item, from, to);
		this.activity = activity;
		this.list = data;
		this.layoutId = R.layout.app_store_category_grid_item;
		this.categories = categories;
		layoutInflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		HashMap map = (HashMap) list.get(index);
		// A map lacking either key yields null for that value.
		String imageUrl = (String) map.get("CATEGORY_ITEM_IMAGE");
		String text = (String) map.get("CATEGORY_ITEM_TEXT");
		AppItem item = (AppItem) categories.get(index);

		View view;
		CategoryHolder catHolder;
		if (convertView == null) {
			view = layoutInflater.inflate(layoutId, null);
			catHolder = new CategoryHolder();
			view.setTag(catHolder);
			catHolder.setImageView((ImageView) view.findViewById(R.id.categoryItemImage));
			catHolder.setNameView((TextView) view.findViewById(R.id.categoryItemName));
		} else {
			catHolder = (CategoryHolder) convertView.getTag();
			view = convertView;
		}

		// A recycled view without a holder is replaced by a freshly inflated one
		if (catHolder == null) {
			view = layoutInflater.inflate(layoutId, null);
			catHolder = new CategoryHolder();
			view.setTag(catHolder);
			catHolder.setImageView((ImageView) view.findViewById(R.id.categoryItemImage));
			catHolder.setNameView((TextView) view.findViewById(R.id.categoryItemName));
		}

		// Icon loads with unloaded1 as placeholder and the adapter's handler; listeners are
		// replaced on each bind so a recycled cell targets the current item.
		ImageLoader.setBackgroundImage(catHolder.getImageView(), imageUrl, activity, R.drawable.unloaded1, handler);
		catHolder.getNameView().setText(text);
		
		TextView textView;
		textView = catHolder.getNameView();
		view.setOnClickListener(new CategoryClickListener(this, activity, item));
		view.setOnTouchListener(new CategoryTouchListener(this, textView, item));
		return view;
	}
}
