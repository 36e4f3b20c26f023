/*
 * Binds TopicDetail entries to user rows and manages which row's action box is open. Each row has
 * text fields, an avatar and a box of action buttons. The static helpers take the adapter as an
 * argument so other classes can drive the selection. showActionBox fades out the box recorded in
 * selectedHolder and fades in a new one. postHolderUpdate queues a FriendHideRunnable on the
 * handler, and clearSelectedHolder forgets the selection. The activity and handler are
 * package-visible because the dialog click listeners in this package read them. selfId marks the
 * current user's own row.
 */
package com.brasanix.android.ui.widget.actions;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
    final Activity activity;
    private List users;
    /**
     * Holds the holder of the row whose action box was faded in last, or null after
     * clearSelectedHolder. showActionBox reads it to fade the old box out before replacing it.
     */
    FriendItemViews selectedHolder;

    /**
     * Show and hide steps are posted on this handler. It is also passed to ImageLoader and to the
     * dialogs that the click listeners open.
     */
    Handler handler;
    private int rowLayout = R.layout.user_list_row;
    /**
     * The current user's id, read once in the constructor. A later change to that id is not seen
     * until a new adapter is built.
     */
    private int selfId;

    public UserListAdapter(final Activity activity, final List users,
            final StateChangeListener callback, final Handler handler) {
        super(activity, R.layout.user_list_row, users);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.users = users;
        // callback is an inherited field and is assigned here rather than passed to the super
        // constructor.
        this.callback = callback;
        this.handler = handler;
        ApiServiceImpl snsService = new ApiServiceImpl(activity);
        this.selfId = snsService.getUserId();
    }

    /**
     * Only queues a FriendHideRunnable for the holder. Nothing changes until the handler's looper
     * reaches that message.
     */
    static void postHolderUpdate(final UserListAdapter adapter, final FriendItemViews holder) {
        adapter.handler.post(new FriendHideRunnable(adapter, holder));
    }

    // Fades out the previously selected row's action box and fades in the one of the given row
    static void showActionBox(final UserListAdapter adapter, final FriendItemViews holder, final TopicDetail user) {
        // With no previous selection the fade-out step is skipped, so the first open only fades
        // in.
        if (adapter.selectedHolder != null) {
            adapter.fadeOutHolder(adapter.selectedHolder);
        }
        // FriendShowRunnable is posted 10 ms later, while the fade-in animation starts right away.
        // selectedHolder is set last, so the fade-out above always targets the previously selected
        // row.
        adapter.handler.postDelayed(new FriendShowRunnable(adapter, holder, user), 10L);
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setFillAfter(false);
        animation.setDuration(200L);
        holder.getTableLayout().startAnimation(animation);
        adapter.selectedHolder = holder;
    }

    static void clearSelectedHolder(final UserListAdapter adapter) {
        adapter.selectedHolder = null;
    }

    public final FriendItemViews getSelectedHolder() {
        return this.selectedHolder;
    }

    public final void fadeOutHolder(final FriendItemViews holder) {
        if (holder != null) {
            // Because setFillAfter is false, the box returns to full alpha when the 200 ms fade
            // ends. What happens to it after that is left to FriendAnimationListener.
            final AlphaAnimation logoutAnimation = new AlphaAnimation(1.0f, 0.0f);
            logoutAnimation.setFillAfter(false);
            logoutAnimation.setDuration(200L);
            logoutAnimation.setAnimationListener(new FriendAnimationListener(this, holder));
            holder.getTableLayout().startAnimation(logoutAnimation);
        }
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter for the list view to
     * redraw. From then on, getCount, getItem and getView read the new list.
     */
    public final void setUsers(final List users) {
        this.users = users;
    }

    @Override
    public final int getCount() {
        return this.users.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Row types are chosen in this order. A position past the end gives empty_row. A checked
        // entry gives loadMoreView with the mode plus one. A loaded entry gives a header showing
        // its error message. Any other entry is bound as a user row.
        if (this.users.size() <= position) {
            view = this.inflater.inflate(R.layout.empty_row, null);
        } else {
            final TopicDetail user = (TopicDetail) this.users.get(position);
            if (user.isChecked()) {
                view = loadMoreView(1 + user.getMode(), user.isSelected());
            } else if (user.isLoaded()) {
                view = createHeaderView(user.getErrorMessage());
            } else {
                FriendItemViews holder = null;
                if (convertView == null) {
                    view = this.inflater.inflate(this.rowLayout, null);
                    holder = new FriendItemViews();
                    view.setTag(holder);
                    holder.setNameText((TextView) view.findViewById(R.id.userName));
                    holder.setTimeText((TextView) view.findViewById(R.id.userGender));
                    holder.setContentText((TextView) view.findViewById(R.id.userAge));
                    holder.setReplyText((TextView) view.findViewById(R.id.userCity));
                    holder.setAvatarImage((ImageView) view.findViewById(R.id.userImage));
                    holder.setAddressText((TextView) view.findViewById(R.id.fansNumText));
                    holder.setFromText((TextView) view.findViewById(R.id.isOnlineText));
                    holder.setDistanceText((TextView) view.findViewById(R.id.emotionWordsText));
                    holder.setCountText((TextView) view.findViewById(R.id.isFollowed));
                    holder.setTableLayout((TableLayout) view.findViewById(R.id.actionBtnBox));
                    
                    holder.setVipImage((ImageView) view.findViewById(R.id.privateTalkToUserListImg));
                    holder.setDateText((TextView) view.findViewById(R.id.privateTalkToUserListText));
                    holder.setTopLayout((RelativeLayout)view.findViewById(R.id.privateTalkToUserListContainer));
                    
                    holder.setMedalImage((ImageView) view.findViewById(R.id.touchHimUserListImg));
                    holder.setTitleText((TextView) view.findViewById(R.id.touchHimUserListText));
                    holder.setMiddleLayout((RelativeLayout)view.findViewById(R.id.touchHimUserListContainer));
                    
                    holder.setPhotoImage((ImageView) view.findViewById(R.id.magicActionUserListImg));
                    holder.setTypeText((TextView) view.findViewById(R.id.magicActionUserListText));
                    holder.setBottomLayout((RelativeLayout)view.findViewById(R.id.magicActionUserListContainer));
                    
                    holder.setActionImage((ImageView) view.findViewById(R.id.chatHistoryListImg));
                    holder.setStatusText((TextView) view.findViewById(R.id.chatHistoryListText));
                    holder.setFooterLayout((RelativeLayout)view.findViewById(R.id.chatHistoryListContainer));
                    
                    holder.setGenderImage((ImageView) view.findViewById(R.id.leftImg));
                    holder.setLevelImage((ImageView) view.findViewById(R.id.rightImg));
                } else {
                    holder = (FriendItemViews) convertView.getTag();
                    view = convertView;
                }
                // A recycled view with a null tag, such as one inflated from empty_row, is
                // replaced by a freshly inflated row.
                if (holder == null) {
                    view = this.inflater.inflate(this.rowLayout, null);
                    holder = new FriendItemViews();
                    view.setTag(holder);
                    holder.setNameText((TextView) view.findViewById(R.id.userName));
                    holder.setTimeText((TextView) view.findViewById(R.id.userGender));
                    holder.setContentText((TextView) view.findViewById(R.id.userAge));
                    holder.setReplyText((TextView) view.findViewById(R.id.userCity));
                    holder.setAvatarImage((ImageView) view.findViewById(R.id.userImage));
                    holder.setAddressText((TextView) view.findViewById(R.id.fansNumText));
                    holder.setFromText((TextView) view.findViewById(R.id.isOnlineText));
                    holder.setDistanceText((TextView) view.findViewById(R.id.emotionWordsText));
                    holder.setCountText((TextView) view.findViewById(R.id.isFollowed));
                    holder.setTableLayout((TableLayout) view.findViewById(R.id.actionBtnBox));
                    
                    holder.setVipImage((ImageView) view.findViewById(R.id.privateTalkToUserListImg));
                    holder.setDateText((TextView) view.findViewById(R.id.privateTalkToUserListText));
                    holder.setTopLayout((RelativeLayout)view.findViewById(R.id.privateTalkToUserListContainer));
                    
                    holder.setMedalImage((ImageView) view.findViewById(R.id.touchHimUserListImg));
                    holder.setTitleText((TextView) view.findViewById(R.id.touchHimUserListText));
                    holder.setMiddleLayout((RelativeLayout)view.findViewById(R.id.touchHimUserListContainer));
                    
                    holder.setPhotoImage((ImageView) view.findViewById(R.id.magicActionUserListImg));
                    holder.setTypeText((TextView) view.findViewById(R.id.magicActionUserListText));
                    holder.setBottomLayout((RelativeLayout)view.findViewById(R.id.magicActionUserListContainer));
                    
                    holder.setActionImage((ImageView) view.findViewById(R.id.chatHistoryListImg));
                    holder.setStatusText((TextView) view.findViewById(R.id.chatHistoryListText));
                    holder.setFooterLayout((RelativeLayout)view.findViewById(R.id.chatHistoryListContainer));
                    
                    holder.setGenderImage((ImageView) view.findViewById(R.id.leftImg));
                    holder.setLevelImage((ImageView) view.findViewById(R.id.rightImg));
                }
                holder.getNameText().setText(user.getTitle());
                holder.getTimeText().setText(user.getContent());
                holder.getContentText().setText(user.getAuthorName());
                holder.getReplyText().setText(user.getCreateTime());
                String string = user.getAvatarUrl(); 
                // A null or empty value shows a fixed placeholder instead of blank text.
                if (user.getAvatarUrl() == null || "".equals(user.getAvatarUrl()))
                    string = "暂无";
                holder.getDistanceText().setText(string);
                holder.getAddressText().setText("粉丝："+user.getReplyCount());
                // Cleared on every bind so a recycled row keeps no text from a previous user.
                holder.getFromText().setText("");
                // The user's own row always shows the self label. For any other row, sticky picks
                // between the two follow labels and locked overrides both. So an entry with both
                // sticky and locked set still shows the locked label.
                if (this.selfId == user.getTopicId()) {
                	holder.getCountText().setText("自己");
                } else {
                    holder.getCountText().setText(user.isSticky() ? "已关注" : "未关注");
                    if (user.isLocked())
                    	holder.getCountText().setText("好友");
                }
                // getContent must not be null. Only that exact value selects the female drawable.
                // Anything else, including an empty string, selects the male drawable, and the
                // chosen resource id is passed to ImageLoader.
                final int originResourceId = user.getContent().equals("女") ? R.drawable.female : R.drawable.male;
                // Concatenating with an empty string turns the last reply time into the String key
                // that the loader takes.
                ImageLoader.loadImage(holder.getAvatarImage(), ("" + user.getLastReplyTime()), this.activity, originResourceId, handler);
                // New listeners are attached on each bind, so a recycled row acts on the user now
                // shown in it.
                view.setOnClickListener(new FriendToggleListener(this, holder, user));
                view.setOnCreateContextMenuListener(new SilentContextMenuListener(this));
            }
        }
        return view;
    }
}
