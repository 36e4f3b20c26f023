/*
 * Click handler that toggles the action box of one message row. An open box is closed with a fade.
 * A closed box is opened with a TopicDetail built from the row's UserProfile.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class MicroblogToggleListener implements View.OnClickListener {

	private PrivateMsgListAdapter owner;
	private final MicroblogItemHolder holder;
	private final UserProfile item;

	MicroblogToggleListener(PrivateMsgListAdapter owner, MicroblogItemHolder holder, UserProfile item) {
		this.owner = owner;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// A visible picture table means the box is open. The adapter's fading item is cleared
		// before this holder starts fading out.
		if (holder.getPictureTable().getVisibility() == View.VISIBLE) {
			PrivateMsgListAdapter.clearFadingItem(owner);
			owner.fadeOutItem(holder);
		} else {
			// The TopicDetail gets its topic id from getPosition, and both its title and forum
			// name from getSignature. Because a non-null forum name is set, any code that prefers
			// the forum name will see the signature.
			final TopicDetail dup = new TopicDetail();
			dup.setTopicId(item.getPosition());
			dup.setTitle(item.getSignature());
			dup.setForumName(item.getSignature());
			PrivateMsgListAdapter.showItemActions(owner, holder, dup);
		}
	}
}
