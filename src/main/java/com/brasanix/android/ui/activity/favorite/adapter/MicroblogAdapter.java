/*
 * Binds microblog favourites (ExtendedProfile) to rows, inflating a new view for each row and
 * ignoring convertView. The layout depends on whether the item has a parent with a non-empty
 * nickname, and getExtraFlags() decides how the text is filled. Types 12 to 14 show only the
 * nickname and hide the counts; the others show content, counts and the shared row text. Items
 * flagged checked become the load-more row. activity is package-visible for the click listener.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;
import com.brasanix.android.ui.activity.model.ExtendedProfile;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.List;

public final class MicroblogAdapter extends BaseListAdapter {
    
    final Activity activity;
    private Handler handler;
    private List items;
    private int layoutRes = R.layout.microblog_list_row;

    public MicroblogAdapter(Activity activity, List items, StateChangeListener loadCallback, Handler messageCallback) {
        super(activity, R.layout.microblog_list_row, items);
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        this.callback = loadCallback;
        this.handler = messageCallback;
    }

    public final void setItems(List favoriteList) {
        this.items = favoriteList;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        // Any position at or past the end gets an empty row.
        if(items.size() <= position) {
            view = inflater.inflate(R.layout.empty_row, null);
            return view;
        }
        
        ExtendedProfile profile = (ExtendedProfile) items.get(position);
        
        if (profile.isChecked()) {
            // Example: mode 1 draws the row for page 2 and fires the load callback for it.
            view = loadMoreView(profile.getMode() + 1, profile.isFinished());
            return view;
        }
        MicroblogItemHolder holder;
        // Type 3, a missing parent, or a parent whose nickname is null or empty all use the layout
        // without referenced content. Only a non-3 item whose parent has a nickname gets
        // layoutRes.
        if ((profile.getExtraFlags() == 3)
                || (profile.getParent() == null)
                || (profile.getParent().getNickname() == null)
                || ("".equals(profile.getParent().getNickname()))) {
            view = inflater.inflate(R.layout.microblog_list_row_no_refer_content, null);
        } else {
            view = inflater.inflate(layoutRes, null);
        }
        // The same ids are looked up for both layouts. The tag is set, but this adapter never
        // reads it back.
        holder = new MicroblogItemHolder();
        view.setTag(holder);
        holder.setAvatar((ImageView) view.findViewById(R.id.userPhoto));
        holder.setContentText((TextView) view.findViewById(R.id.mainContent));
        holder.setTimeText((TextView) view.findViewById(R.id.publishTime));
        holder.setReplyCountText((TextView) view.findViewById(R.id.referTitle));
        holder.setForwardCountText((TextView) view.findViewById(R.id.referContent));
        holder.setCommentCountText((TextView) view.findViewById(R.id.replyNum));
        holder.setPraiseCountText((TextView) view.findViewById(R.id.forwardNum));
        holder.setNameText((TextView) view.findViewById(R.id.userName));
        holder.setImageContainer((LinearLayout) view.findViewById(R.id.replyBox));
        holder.setReplyContainer((LinearLayout) view.findViewById(R.id.microblogBody));
        holder.setGenderIcon((ImageView) view.findViewById(R.id.referContentHead));
        holder.setLevelIcon((ImageView) view.findViewById(R.id.referContentFoot));

        // Every type shows getLocation() in the time view.
        holder.getTimeText().setText(profile.getLocation());
        // INVISIBLE hides the two count views but keeps their space in the row.
        if ((profile.getExtraFlags() == 14)
                || (profile.getExtraFlags() == 13)
                || (profile.getExtraFlags() == 12)) {
            holder.getContentText().setText(profile.getNickname());
            holder.getCommentCountText().setVisibility(View.INVISIBLE);
            holder.getPraiseCountText().setVisibility(View.INVISIBLE);
            holder.getNameText().setText(profile.getNickname());
        } else {
            // For type 3, the content keeps the layout's own text when the parent or its nickname
            // is null.
            if (profile.getExtraFlags() == 3) {
                if ((profile.getParent() != null)
                        && (profile.getParent().getNickname() != null)) {
                    holder.getContentText().setText(profile.getParent().getNickname());
                }
            } else {
                holder.getContentText().setText(profile.getNickname());
            }
            // The comment-count view shows getSequence() and the praise view shows getIndex(),
            // each after a fixed label.
            holder.getCommentCountText().setText("回复：" + profile.getSequence());
            holder.getPraiseCountText().setText("转发：" + profile.getIndex());
            // The shared microblog binder fills the rest of the row from the same holder and
            // profile.
            MicroblogListAdapter.bindRowText(this.activity,  holder, profile);
        }

        holder.getAvatar().setOnClickListener(new AvatarClickListener(this, profile));
        
        // getBirthday() is turned into a string by concatenation, then passed with R.drawable.male
        // and the handler.
        ImageLoader.loadImage(holder.getAvatar(), profile.getBirthday()+"", activity,
                R.drawable.male, handler);

        // Each row gets its own listener, which holds this row's profile.
        view.setOnClickListener(new MicroblogItemClickListener(this, profile));
        view.setOnCreateContextMenuListener(new MicroblogContextMenuListener(this));
        return view;
    }

}
