/*
 * Gives the list adapters one shared set of extra row views: a load-more row that also asks for
 * the next page, a refresh header whose click asks for page 1, and a plain loading row. The base
 * constructor leaves inflater and callback null, so each subclass must set both in its own
 * constructor before any of these methods run.
 */
package com.brasanix.android.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.List;

public class BaseListAdapter extends ArrayAdapter {
	
	protected LayoutInflater inflater;
    protected StateChangeListener callback;
	
	public BaseListAdapter(Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
	}
	
	/**
	 * Used by the subclasses' getView for rows marked as load-more.
	 */
	public View loadMoreView(int currentPage, boolean isFinished) {
		RelativeLayout view = (RelativeLayout) inflater.inflate(
				R.layout.fetch_more_loading, null);
		// Inflating the row is also what starts the next load: the callback gets currentPage with
		// a page size of 10, and isFinished goes through as the third argument.
		callback.onStateChanged(currentPage, 10, isFinished);
		return view;
	}

	public final View createHeaderView(String lastUpdateTime) {
		RelativeLayout view = (RelativeLayout) inflater.inflate(
				R.layout.refresh_list, null);
		((TextView) view.findViewById(R.id.lastUpdateTime))
				.setText("上次更新：" + lastUpdateTime);
		// The listener holds this adapter and reads its callback when clicked, not now.
		view.setOnClickListener(new RefreshClickListener(this));
		return view;
	}

	/**
	 * 返回一个加载更多的视图
	 */
	public final View createLoadingView() {
		return (RelativeLayout) inflater.inflate(
				R.layout.fetch_more_loading, null);
	}
	
}
