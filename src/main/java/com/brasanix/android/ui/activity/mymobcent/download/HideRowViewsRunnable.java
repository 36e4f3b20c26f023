/*
 * Hides a row's action table and the eleven other views its holder references, the reverse of
 * ShowRowViewsRunnable, which makes the same twelve views visible.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;

import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class HideRowViewsRunnable implements Runnable {

	private final MicroblogItemHolder holder;
	private PrivateMsgListAdapter adapter;

	HideRowViewsRunnable(PrivateMsgListAdapter adapter, MicroblogItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public void run() {
		// INVISIBLE rather than GONE keeps the space these views take in the row layout; getView
		// uses GONE when it collapses a recycled row.
		holder.getPictureTable().setVisibility(View.INVISIBLE);
		holder.getPicture1().setVisibility(View.INVISIBLE);
		holder.getExtraText1().setVisibility(View.INVISIBLE);
		holder.getRowOne().setVisibility(View.INVISIBLE);
		holder.getPicture2().setVisibility(View.INVISIBLE);
		holder.getExtraText2().setVisibility(View.INVISIBLE);
		holder.getRowTwo().setVisibility(View.INVISIBLE);
		holder.getPicture3().setVisibility(View.INVISIBLE);
		holder.getExtraText3().setVisibility(View.INVISIBLE);
		holder.getRowThree().setVisibility(View.INVISIBLE);
		holder.getPicture4().setVisibility(View.INVISIBLE);
		holder.getPicture5().setVisibility(View.INVISIBLE);
	}
}
