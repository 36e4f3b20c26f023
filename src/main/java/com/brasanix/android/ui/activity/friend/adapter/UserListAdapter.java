/*
 * Builds the rows of a user list from TopicDetail items. getView picks an empty row, a load-more
 * row, a header row or a full user row, and fills a full row's texts, labels, avatar and
 * listeners. The signed-in user's id is read once at construction and marks that user's own row.
 * Full rows reuse recycled views through a FriendItemViews tag.
 */
package com.brasanix.android.ui.activity.friend.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.friend.item.FriendItemViews;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.List;

public final class UserListAdapter extends BaseListAdapter {

	private List items;
	private int rowLayout;
	private Handler handler;
	private int currentUserId;
	/**
	 * Read by StartChatClickListener to dispatch the row action.
	 */
	final Activity activity;

	public UserListAdapter(Activity activity, List items, StateChangeListener listener, Handler handler) {
		super(activity, R.layout.user_list_row, items);
		rowLayout = R.layout.user_list_row;
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.items = items;
		this.callback = listener;
		this.handler = handler;
		// Fetched only once, so a later change of the signed-in user is not reflected until a new
		// adapter is made.
		currentUserId = (new ApiServiceImpl(activity)).getUserId();
	}

	/**
	 * Only swaps the list reference. getCount, getItem and getView use the new list from their
	 * next call.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final View getView(int i, View convertView, ViewGroup viewGroup) {
		View view;
		// An index past the end of the list yields a blank row instead of an exception.
		if (items.size() <= i)
			view = inflater.inflate(R.layout.empty_row, null);
		else {
			TopicDetail user = (TopicDetail) items.get(i);
			if (user.isChecked()) {
				// isChecked() takes priority over isLoaded(). getMode() is passed one higher, so
				// mode 0 becomes 1.
				view = loadMoreView(user.getMode() + 1, user.isSelected());
			} else if (user.isLoaded()) {
				view = createHeaderView(user.getErrorMessage());
			} else {
				view = convertView;
				FriendItemViews v;
				if (view == null) {
					view = inflater.inflate(rowLayout, null);
					v = new FriendItemViews();
					view.setTag(v);
					v.setNameText((TextView) view.findViewById(R.id.userName));
					v.setTimeText((TextView) view.findViewById(R.id.userGender));
					v.setContentText((TextView) view.findViewById(R.id.userAge));
					v.setReplyText((TextView) view.findViewById(R.id.userCity));
					v.setAvatarImage((ImageView) view.findViewById(R.id.userImage));
					v.setAddressText((TextView) view.findViewById(R.id.fansNumText));
					v.setFromText((TextView) view.findViewById(R.id.isOnlineText));
					v.setDistanceText((TextView) view.findViewById(R.id.emotionWordsText));
					v.setCountText((TextView) view.findViewById(R.id.isFollowed));

				} else {
					v = (FriendItemViews) view.getTag();
				}
				// A recycled view whose tag is null is replaced by a newly inflated row rather
				// than failing on its views.
				if (v == null) {
					view = inflater.inflate(rowLayout, null);
					v = new FriendItemViews();
					view.setTag(v);
					v.setNameText((TextView) view.findViewById(R.id.userName));
					v.setTimeText((TextView) view.findViewById(R.id.userGender));
					v.setContentText((TextView) view.findViewById(R.id.userAge));
					v.setReplyText((TextView) view.findViewById(R.id.userCity));
					v.setAvatarImage((ImageView) view.findViewById(R.id.userImage));
					v.setAddressText((TextView) view.findViewById(R.id.fansNumText));
					v.setFromText((TextView) view.findViewById(R.id.isOnlineText));
					v.setDistanceText((TextView) view.findViewById(R.id.emotionWordsText));
					v.setCountText((TextView) view.findViewById(R.id.isFollowed));

				}
				v.getNameText().setText(user.getTitle());
				v.getTimeText().setText(user.getContent());
				v.getContentText().setText(user.getAuthorName());
				v.getReplyText().setText(user.getCreateTime());
				String location = user.getAvatarUrl();
				// A null or empty getAvatarUrl() shows the placeholder text instead.
				if (user.getAvatarUrl() == null || "".equals(user.getAvatarUrl())) {
					location = "暂无";
				}
				v.getDistanceText().setText(location);
				v.getAddressText().setText("粉丝：" + user.getReplyCount());
                v.getFromText().setText(user.isPinned() ? "在线" : "离线");

                // The signed-in user's own row gets the self label. Otherwise isLocked() overrides
                // isSticky(), so a row that is both sticky and locked shows the friend label.
                if (currentUserId == user.getTopicId()) {
					v.getCountText().setText("自己");
				} else {
					v.getCountText().setText(user.isSticky() ? "已关注" : "未关注");
					if (user.isLocked()) {
						v.getCountText().setText("好友");
					}
				}
				int def;
				// getContent(), the sex, must not be null. Any value other than the female one gets the
				// male default avatar.
				if (user.getContent().equals("女"))
					def = R.drawable.female;
				else
					def = R.drawable.male;
				// getLastReplyTime() is joined to an empty string to give the loader its String
				// argument, passed with the gender default and the adapter's handler.
				ImageLoader.loadImage(v.getAvatarImage(), user.getLastReplyTime() + "", activity, def, handler);
				// Listeners are set on every bind because a recycled view still carries those of
				// the row it showed before.
				view.setOnClickListener(new StartChatClickListener(this, user));
				view.setOnCreateContextMenuListener(new EmptyContextMenuListener(this));
			}
		}
		return view;
	}

}
