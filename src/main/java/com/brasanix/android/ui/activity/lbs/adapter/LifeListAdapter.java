/*
 * Renders the rows of the place list. getView returns an empty row for positions past the end of
 * the list and a load-more view for checked items. Every other position gets a row with five star
 * images and four text fields bound to its item, reusing a recycled row's tag holder when one
 * exists. Each bound row gets a LifeItemClickListener that opens the detail screen. setItems only
 * swaps the backing list reference.
 */
package com.brasanix.android.ui.activity.lbs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.lbs.view.LbsItemViews;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.image.StarRatingViews;

import java.util.List;

public final class LifeListAdapter extends BaseListAdapter {
	
	private int rowLayoutId = R.layout.lbs_life_list_row;
	private List items;
	final Activity activity;
	
	public LifeListAdapter(Activity activity, List items, StateChangeListener callback) {
		super(activity, R.layout.lbs_life_list_row, items);
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.items = items;
		this.callback = callback;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View theView = null;
		// Positions at or beyond items.size() inflate empty_row. For example, with 10 items,
		// position 10 gets a blank row.
		if (items.size() <= position) {
			theView = inflater.inflate(R.layout.empty_row, null);
			return theView;
		} else {
			LbsItem item = (LbsItem) items.get(position);
			if (item.isChecked()) {
				// A checked item stands for a load-more row. Its mode is passed plus one, so mode
				// 2 becomes 3, together with its selected flag.
				return loadMoreView(item.getMode() + 1, item.isSelected());
			}

			LbsItemViews views;

			// A new row gets an LbsItemViews holder stored as its tag, so later reuse can skip the
			// findViewById lookups.
			if (convertView == null) {
				theView = inflater.inflate(rowLayoutId, null);
				views = new LbsItemViews();
				theView.setTag(views);
				views.setIcon((ImageView) theView.findViewById(R.id.starImage1));
				views.setThumbnail((ImageView) theView.findViewById(R.id.starImage2));
				views.setBadge((ImageView) theView.findViewById(R.id.starImage3));
				views.setArrow((ImageView) theView.findViewById(R.id.starImage4));
				views.setPin((ImageView) theView.findViewById(R.id.starImage5));
				views.setTitle((TextView) theView.findViewById(R.id.lbsName));
				views.setDistance((TextView) theView.findViewById(R.id.lbsAddress));
				views.setPhone((TextView) theView.findViewById(R.id.lbsTypeInfo));
				views.setAddress((TextView) theView.findViewById(R.id.lbsDisDirect));
			} else {
				theView = convertView;
				views = (LbsItemViews) convertView.getTag();
			}

			// A recycled view with no LbsItemViews tag, such as an empty_row view whose tag is
			// never set here, is replaced with a freshly built row.
			if (views == null) {
				theView = inflater.inflate(rowLayoutId, null);
				views = new LbsItemViews();
				theView.setTag(views);
				views.setIcon((ImageView) theView.findViewById(R.id.starImage1));
				views.setThumbnail((ImageView) theView.findViewById(R.id.starImage2));
				views.setBadge((ImageView) theView.findViewById(R.id.starImage3));
				views.setArrow((ImageView) theView.findViewById(R.id.starImage4));
				views.setPin((ImageView) theView.findViewById(R.id.starImage5));
				views.setTitle((TextView) theView.findViewById(R.id.lbsName));
				views.setDistance((TextView) theView.findViewById(R.id.lbsAddress));
				views.setPhone((TextView) theView.findViewById(R.id.lbsTypeInfo));
				views.setAddress((TextView) theView.findViewById(R.id.lbsDisDirect));
			}

			// The item's getEmail value drives the five star images through setStarStyleOne.
			StarRatingViews.setStarStyleOne(item.getEmail(), views.getIcon(), views.getThumbnail(), views.getBadge(), views.getArrow(), views.getPin());
			views.getTitle().setText(item.getName());
			// The distance line shows the province value, a space, the phone value and a metres
			// suffix.
			views.getAddress().setText(item.getProvince() + " " + item.getPhone() + "米");
			views.getDistance().setText("地址：" + item.getAddress());
			views.getPhone().setText("类型：" + item.getWebsite());
			// A new listener is set on every bind, so a recycled row always opens the item it
			// currently shows.
			theView.setOnClickListener(new LifeItemClickListener(this, item));
		}

		return theView;
	}
}
