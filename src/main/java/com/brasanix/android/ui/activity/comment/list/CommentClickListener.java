/*
 * Handles a tap on a comment row by passing the comment's level, the fixed code 105 and an empty
 * string to ItemActionDispatcher, with the adapter's context.
 */
package com.brasanix.android.ui.activity.comment.list;

import android.view.View;

import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.action.ItemActionDispatcher;

final class CommentClickListener implements View.OnClickListener {
	private final ForumInfo comment;
	private CommentListAdapter adapter;

	CommentClickListener(CommentListAdapter commentListAdapter,
			ForumInfo commentBean) {
		this.adapter = commentListAdapter;
		this.comment = commentBean;
	}

	@Override
	public final void onClick(View view) {
		new ItemActionDispatcher().handle(adapter.getContext(),
				comment.getLevel(), 105, "");
	}
}
