/*
 * Backs the comment ListView. Each ForumInfo in items becomes one of three row kinds: a fetch-more
 * button when isChecked, a loading view when isFinished, and otherwise a comment row built with a
 * CommentViewHolder. Tapping fetch-more goes to FetchMoreClickListener, which swaps the last item
 * for a loading placeholder. After a delay it calls callback2.onStateChanged, whose implementer
 * reloads the list and refreshes the view.
 */
package com.brasanix.android.ui.activity.comment.list;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.comment.holder.CommentViewHolder;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.List;

public final class CommentListAdapter extends BaseListAdapter {
	/**
	 * Package-visible because FetchMoreClickListener edits this list directly; setItems only
	 * replaces this reference.
	 */
	List items;

	private Handler handler;
	private TextView fetchMoreButton;
	/**
	 * Invoked by FetchMoreRunnable to request the next page.
	 */
	StateChangeListener callback2;

	private int layoutId = R.layout.user_comment_list_row;

	public CommentListAdapter(Context context, List items,
			StateChangeListener stateChangeCallback, Handler handler) {
		super(context, R.layout.user_comment_list_row, items);
		this.items = items;
		this.callback2 = stateChangeCallback;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	@Override
	public final View loadMoreView(int index, boolean selected) {
		// Inflates a new fetch_more layout on every call; index travels with the click and becomes
		// the mode given to onStateChanged. selected is not read.
		RelativeLayout layout = (RelativeLayout) this.inflater
				.inflate(R.layout.fetch_more, null);
		this.fetchMoreButton = ((TextView) layout
				.findViewById(R.id.fetchMoreBtn));
		this.fetchMoreButton.setOnClickListener(new FetchMoreClickListener(
				this, index));
		return layout;
	}

	public final void setItems(List list) {
		this.items = list;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View rowView;
		// Positions past the end of items get a blank row instead of throwing.
		if (this.items.size() <= position) {
			rowView = this.inflater.inflate(R.layout.empty_row,
					null);
		} else {
			ForumInfo comment = (ForumInfo) this.items.get(position);
			if (comment.isChecked()) {
				// Example: a fetch-more item with mode 1 passes 2, so onStateChanged appends the
				// next page instead of replacing the list.
				rowView = this.loadMoreView(comment.getMode() + 1,
						comment.isSelected());
			} else if (comment.isFinished()) {
				rowView = createLoadingView();
			} else {
				CommentViewHolder holder1;
				if (convertView == null) {
					rowView = this.inflater.inflate(layoutId,
							null);
					holder1 = new CommentViewHolder();
					rowView.setTag(holder1);
					holder1
							.setUserPhoto((ImageView) rowView
									.findViewById(R.id.userPhoto));
					holder1
							.setUserName((TextView) rowView
									.findViewById(R.id.userName));
					holder1
							.setPublishTime((TextView) rowView
									.findViewById(R.id.publishTime));
					holder1
							.setContent((TextView) rowView
									.findViewById(R.id.commentContent));
				} else {
					holder1 = (CommentViewHolder) convertView.getTag();
					rowView = convertView;
				}
				// Recycled fetch_more, loading or empty rows carry no holder tag, so a fresh
				// comment row is inflated.
				if (holder1 == null) {
					rowView = this.inflater.inflate(layoutId,
							null);
					holder1 = new CommentViewHolder();
					rowView.setTag(holder1);
					holder1
							.setUserPhoto((ImageView) rowView
									.findViewById(R.id.userPhoto));
					holder1
							.setUserName((TextView) rowView
									.findViewById(R.id.userName));
					holder1
							.setPublishTime((TextView) rowView
									.findViewById(R.id.publishTime));
					holder1
							.setContent((TextView) rowView
									.findViewById(R.id.commentContent));
				}

				// The photo is looked up by comment.code as a string, with the male drawable as
				// the default. Description fills the name, label the time and summary the content.
				ImageLoader.loadImage(holder1.getUserPhoto(),
						new StringBuilder(String.valueOf(comment.code)).toString(),
						getContext(), R.drawable.male,
						handler);
				holder1.getUserName().setText(
						comment.getDescription());
				holder1.getPublishTime()
						.setText(comment.getLabel());
				holder1.getContent().setText(
						comment.getSummary());
				View.OnClickListener clickListener = new CommentClickListener(this, comment);
				rowView.setOnClickListener(clickListener);
			}
		}
		return rowView;
	}
}
