/*
 * Handles a tap on the fetch-more row. It replaces the list's last item with a finished, unchecked
 * placeholder so getView shows the loading view, then after one second runs FetchMoreRunnable to
 * request the next page.
 */
package com.brasanix.android.ui.activity.comment.list;

import android.os.Handler;
import android.view.View;

import com.brasanix.android.ui.activity.model.ForumInfo;

final class FetchMoreClickListener implements View.OnClickListener {
	private final int position;
	final CommentListAdapter adapter;

	FetchMoreClickListener(CommentListAdapter commentListAdapter,
			int position) {
		this.adapter = commentListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		ForumInfo link = new ForumInfo();
		link.setChecked(false);
		link.markFinished();
		// Assumes the fetch-more row is the last item; the activity's onStateChanged later removes
		// this placeholder the same way.
		this.adapter.items.remove(-1 + this.adapter.items.size());
		this.adapter.items.add(link);
		this.adapter.notifyDataSetInvalidated();
		this.adapter.notifyDataSetChanged();
		// The Handler is created on the thread handling the click, so the runnable runs there
		// after 1000 ms.
		new Handler().postDelayed(new FetchMoreRunnable(this,
				this.position), 1000L);
	}
}
