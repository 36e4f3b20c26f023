/*
 * Binds favourite items (ItemInfo) to rows showing a title, a second text line and a remove
 * button. A position past the list end gets an empty row, and an item flagged checked becomes the
 * base class's load-more row, which also asks for the next page. Normal rows reuse a convertView
 * through its holder tag, and each bind attaches new delete, touch-highlight, click and
 * context-menu listeners. items and handler are package-visible so the delete and touch listeners
 * can read them.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.favorite.adapter.holder.ItemViewHolder;
import com.brasanix.android.ui.activity.model.ItemInfo;
import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.List;

public final class FavoriteAdapter extends BaseListAdapter {

    /**
     * getCount and getItem read this list, not ArrayAdapter's own storage, so setItems changes
     * what is shown.
     */
    List items;
    Handler handler;
    private int layoutRes = R.layout.user_favorite_app_lbs_list_row;

    public FavoriteAdapter(Activity activity, List items, StateChangeListener loadCallback, Handler messageCallback) {
        super(activity, R.layout.user_favorite_app_lbs_list_row, items);
        this.inflater = LayoutInflater.from(activity);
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
        // Any position at or past the end gets an empty row instead of an
        // IndexOutOfBoundsException.
        if (items.size() <= position) {
            view = inflater.inflate(R.layout.empty_row, null);
            return view;
        }

        ItemInfo info = (ItemInfo) items.get(position);
        if (info.isChecked()) {
            // Example: mode 0 draws the row for page 1, and mode 2 the row for page 3. Drawing it
            // also fires the load callback for that page.
            view = this.loadMoreView(info.getMode() + 1, info.isFinished());
            return view;
        }

        ItemViewHolder holder;
        if (convertView == null) {
            // A new row's views are looked up once and kept in the holder tag for reuse.
            view = inflater.inflate(layoutRes, null);
            holder = new ItemViewHolder();
            view.setTag(holder);
            holder.setTitleView((TextView) view.findViewById(R.id.favoriteTitle));
            holder.setCountView((TextView) view.findViewById(R.id.addFavoriteTime));
            holder.setActionButton((Button) view.findViewById(R.id.removeFavoriteBtn));
        } else {
            view = convertView;
            holder = (ItemViewHolder) convertView.getTag();
        }

        // 复用的视图可能没有持有者（如空行或加载更多行）
        if (null == holder) {
            view = inflater.inflate(layoutRes, null);
            holder = new ItemViewHolder();
            view.setTag(holder);
            holder.setTitleView((TextView) view.findViewById(R.id.favoriteTitle));
            holder.setCountView((TextView) view.findViewById(R.id.addFavoriteTime));
            holder.setActionButton((Button) view.findViewById(R.id.removeFavoriteBtn));
        }
        holder.getTitleView().setText(info.getTitle());
        // The view found by addFavoriteTime shows getUrl().
        holder.getCountView().setText(info.getUrl());

        // Listeners are rebuilt on every bind, so a reused row acts on its current item and
        // position and not on those of an earlier bind.
        holder.getActionButton().setOnClickListener(new DeleteClickListener(this, info, position));
        holder.getActionButton().setOnTouchListener(new TouchHighlightListener(this));
        view.setOnClickListener(new FavoriteItemClickListener(this, info));
        view.setOnCreateContextMenuListener(new EmptyContextMenuListener(this));
        return view;
    }

}
