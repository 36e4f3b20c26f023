/*
 * Adapts a list of AppInfo entries to app store rows, choosing per position between an empty row,
 * a load-more row, a header row showing an error message, or a full app row. Full rows cache their
 * child views in an AppViewHolder stored as the view's tag, so recycled rows are rebound without
 * new lookups. Each bind attaches a fresh AppClickListener, which reads the adapter's activity to
 * open the detail screen, and an AppTouchListener. The list can be swapped with setAppList, and
 * count and items are read from whichever list is current.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.appstore.category.holder.AppViewHolder;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.ui.image.StarRatingViews;

import java.util.List;

public final class AppListAdapter extends BaseListAdapter {
	private int layoutId = R.layout.app_store_list_row;
	/**
	 * Raw list whose elements getView casts to AppInfo, so every element must be an AppInfo.
	 */
	private List apps;
	private Handler handler;
	/**
	 * Package-private so AppClickListener can build and start its intent from it.
	 */
	final Activity activity;
	
	public AppListAdapter(Activity activity, List apps, StateChangeListener stateChangeListener, Handler handler) {
		super(activity, R.layout.app_store_list_row, apps);
		// inflater and callback are inherited fields; inflater must be set here because every
		// branch of getView inflates through it.
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.apps = apps;
		this.callback = stateChangeListener;
		this.handler = handler;
	}
	
	/**
	 * Replaces the list reference only; getCount and getView use the new list from their next
	 * call, and nothing here asks the list view to redraw.
	 */
	public final void setAppList(List list){
		this.apps = list;
	}

	@Override
	public final int getCount() {
		return this.apps.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.apps.get(index);
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		View view;
		// Any index at or past the end gets a plain empty row; that view gets no tag, so if it is
		// recycled into a full row the holder check below inflates a new one.
		if (this.apps.size() <= index){
			view = this.inflater.inflate(R.layout.empty_row, null);
		} else{
			AppInfo appInfo = (AppInfo) this.apps.get(index);
			// Checked entries become a load-more row built by the base class with getMode() plus
			// one (mode 2 passes 3); loaded entries become a header showing their error message;
			// only the remaining entries get a full app row.
			if (appInfo.isChecked())
				view = this.loadMoreView(appInfo.getMode() + 1, appInfo.isSelected());
			else if (appInfo.isLoaded())
				view = this.createHeaderView(appInfo.getErrorMessage());
			else {
				AppViewHolder appViewHolder;
				if (convertView == null) {
					view = this.inflater.inflate(this.layoutId, null);
					appViewHolder = new AppViewHolder();
					view.setTag(appViewHolder);
					appViewHolder.setAppImage((ImageView) view.findViewById(R.id.appImage));
					appViewHolder.setStarImage1((ImageView) view.findViewById(R.id.starImage1));
					appViewHolder.setStarImage2((ImageView) view.findViewById(R.id.starImage2));
					appViewHolder.setStarImage3((ImageView) view.findViewById(R.id.starImage3));
					appViewHolder.setStarImage4((ImageView) view.findViewById(R.id.starImage4));
					appViewHolder.setStarImage5((ImageView) view.findViewById(R.id.starImage5));
					appViewHolder.setNameView((TextView) view.findViewById(R.id.appName));
					appViewHolder.setCategoryView((TextView) view.findViewById(R.id.appCategory));
					appViewHolder.setFeeView((TextView) view.findViewById(R.id.appFee));
					appViewHolder.setDownloadsView((TextView) view.findViewById(R.id.appDownloads));
				} else {
					// A recycled full row keeps the holder set when it was first inflated, so its
					// children are reused without findViewById.
					view = convertView;
					appViewHolder = (AppViewHolder) view.getTag();
				}

				// A recycled view without a holder is replaced by a freshly inflated one
				if (appViewHolder == null) {
					view = this.inflater.inflate(this.layoutId, null);
					appViewHolder = new AppViewHolder();
					view.setTag(appViewHolder);
					appViewHolder.setAppImage((ImageView) view.findViewById(R.id.appImage));
					appViewHolder.setStarImage1((ImageView) view.findViewById(R.id.starImage1));
					appViewHolder.setStarImage2((ImageView) view.findViewById(R.id.starImage2));
					appViewHolder.setStarImage3((ImageView) view.findViewById(R.id.starImage3));
					appViewHolder.setStarImage4((ImageView) view.findViewById(R.id.starImage4));
					appViewHolder.setStarImage5((ImageView) view.findViewById(R.id.starImage5));
					appViewHolder.setNameView((TextView) view.findViewById(R.id.appName));
					appViewHolder.setCategoryView((TextView) view.findViewById(R.id.appCategory));
					appViewHolder.setFeeView((TextView) view.findViewById(R.id.appFee));
					appViewHolder.setDownloadsView((TextView) view.findViewById(R.id.appDownloads));
				}

				// The app image loads from getUrl() with unloaded2 as placeholder and the
				// adapter's handler; the five stars are then set from getPlatform().
				ImageLoader.setBackgroundImage(appViewHolder.getAppImage(), appInfo.getUrl(), this.activity, R.drawable.unloaded2, this.handler);
				StarRatingViews.setStarStyleOne(appInfo.getPlatform(), appViewHolder.getStarImage1(), appViewHolder.getStarImage2(), appViewHolder.getStarImage3(), appViewHolder.getStarImage4(), appViewHolder.getStarImage5());
				appViewHolder.getNameView().setText(appInfo.getTitle());
				appViewHolder.getCategoryView().setText(appInfo.getIcon());

				// A zero price is shown as "free"
				String developer;
				// Only the prefix is tested: "0.00" or "0.005" show the free label, while "0.99"
				// or "10.00" are shown unchanged.
				if (appInfo.getDeveloper().startsWith("0.00"))
					developer = "免费";
				else
					developer = appInfo.getDeveloper();
					
				appViewHolder.getFeeView().setText(developer);
				// The downloads line is the fixed label followed by getPermissions().
				appViewHolder.getDownloadsView().setText("下载：" + appInfo.getPermissions());
				// Listeners are replaced on every bind, so a recycled row never opens the entry it
				// showed before.
				view.setOnClickListener(new AppClickListener(this, appInfo));
				view.setOnTouchListener(new AppTouchListener(this));
			}
		}
		return view;
	}
}
