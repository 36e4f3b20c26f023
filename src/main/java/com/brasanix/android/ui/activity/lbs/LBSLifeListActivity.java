/*
 * Lists places for the "id" and "name" extras. onCreate binds the tabs with the fixed id 102,
 * builds the title and starts ListLoadThread, and onStateChanged loads further pages through
 * ListMoreLoadThread. Adapter updates are posted to mainHandler through the static postListUpdate,
 * and getUiHandler returns that same handler.
 */
package com.brasanix.android.ui.activity.lbs;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.lbs.adapter.LifeListAdapter;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.widget.menu.LbsTabs;

import java.util.List;

/**
 * Class LBSLifeListActivity.
 */
public class LBSLifeListActivity extends LBSBaseActivity implements
		StateChangeListener {

	/** The list view. */
	ListView lifeListView;

	/** The life adapter. */
	LifeListAdapter lifeAdapter;

	/** The life items. */
	List lifeItems;

	/** The life id. */
	int lifeId = -1;

	/** The life name. */
	private String lifeName = "";

	/**
	 * Posts a {@link ListAdapterRunnable} to the main handler.
	 */
	static void postListUpdate(LBSLifeListActivity activity) {
		// This helper is static and package-private, so other classes in this package can queue
		// the adapter update with just the activity.
		activity.mainHandler.post(new ListAdapterRunnable(activity));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onStateChanged(int page, int pageSize, boolean hasMore) {
		// hasMore is ignored. Only the page and its size reach the thread.
		ListMoreLoadThread listMoreLoadThread = new ListMoreLoadThread(this,
				page, pageSize);
		listMoreLoadThread.start();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Handler getUiHandler() {
		return mainHandler;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void refresh() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lbs_life_list);
		lifeListView = (ListView) findViewById(R.id.surroundingLifeListView);
		waitText = (TextView) findViewById(R.id.plsWait);
		progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);

		initViews(0);
		LbsTabs lbsTabs = new LbsTabs();
		// The tabs are bound even without extras. The title, loader and click delegate are set up
		// only when extras exist.
		lbsTabs.bind(this, mainHandler, 102);
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("id") != null) {
				// The extra must be an Integer. If it is absent, lifeId stays -1 and that value is
				// passed to ListLoadThread.
				lifeId = (Integer) getIntent().getExtras().get("id");
			}
			if (getIntent().getExtras().getString("name") != null) {
				// If there is no name extra, lifeName stays empty and the title is just the fixed
				// prefix.
				lifeName = "\u2014" + getIntent().getExtras().getString("name");
			}

			this.setTitle("摩讯\u2014周边" + lifeName);
			ListLoadThread listLoadThread = new ListLoadThread(this, lifeId);
			listLoadThread.start();
			lifeListView.setOnItemClickListener(new ItemClickDelegate());
		}
	}

}
