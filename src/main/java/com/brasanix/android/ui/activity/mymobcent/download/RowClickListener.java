/*
 * Opens or closes the action table under an inbox row when the row is clicked; in any other list
 * type a click does nothing.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class RowClickListener implements View.OnClickListener {

	private final MicroblogItemHolder holder;
	private final UserProfile row;
	private PrivateMsgListAdapter adapter;

	RowClickListener(PrivateMsgListAdapter adapter, MicroblogItemHolder holder, UserProfile row) {
		this.adapter = adapter;
		this.holder = holder;
		this.row = row;
	}

	public void onClick(View v) {
		if (adapter.listType == 100) {
			// A visible table means this row is already open: expandedItem is cleared and the
			// table fades out.
			if (holder.getPictureTable().getVisibility() == View.VISIBLE) {
				adapter.expandedItem = null;
				adapter.fadeOutButtons(holder);
			} else {
				// The message given to the action buttons takes its id from getPosition() and both
				// title and forum name from the signature, so SendMessageClickListener addresses
				// the signature.
				TopicDetail msg = new TopicDetail();
				msg.setTopicId(row.getPosition());
				msg.setTitle(row.getSignature());
				msg.setForumName(row.getSignature());

				// Only one row stays open, so the previously expanded row fades out first.
				if (adapter.expandedItem != null) {
					adapter.fadeOutButtons(adapter.expandedItem);
				}

				// The views become visible 10 ms later on the handler, while the 200 ms fade-in
				// starts on the table right away.
				adapter.handler.postDelayed(new ShowRowViewsRunnable(adapter, holder, msg), 10);
				Animation animation = new AlphaAnimation(0.0f, 1.0f);
				animation.setFillAfter(false);
				animation.setDuration(200);
				holder.getPictureTable().startAnimation(animation);
				adapter.expandedItem = holder;
			}
		}
	}
}
