/*
 * Binds ThreadInfo entries to rows that show a short name and a description whose placeholders are
 * filled in with fixed text or the given name. Each bound row gets a BasicActionClickListener that
 * carries its entry. That listener drives the shared Startable held in the listener field and uses
 * the activity field, so both fields are package-visible rather than private.
 */
package com.brasanix.android.ui.widget.actions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.Startable;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.widget.msglist.holder.TextPairHolder;

import java.util.List;

public final class BasicActionAdapter extends BaseListAdapter {
    private List items;
    private String selfName;
    private int layoutId = R.layout.user_basic_action_list_row;

    Startable listener;
    BaseActivity activity;

    public BasicActionAdapter(final Activity context, final List items, final Startable listener, final BaseActivity activity, final String name) {
        super(context, R.layout.user_basic_action_list_row, items);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        this.activity = activity;
        this.selfName = name;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        // Any position at or past the list size gets the empty_row layout instead of reading past
        // the end of the list.
        if (this.items.size() <= position) {
            view = this.inflater.inflate(R.layout.empty_row, null);
        	return view;
        }
        final ThreadInfo thread = (ThreadInfo) this.items.get(position);
        // Checked entries are drawn by loadMoreView with getMode() plus one, so a mode of 0 is
        // passed as 1. These rows get no click listener.
        if (thread.isChecked()) {
            view = loadMoreView(thread.getMode() + 1, thread.isSelected());
            return view;
        }
        TextPairHolder holder = null;
        if (convertView == null) {
            view = this.inflater.inflate(this.layoutId, null);
            holder = new TextPairHolder();
            view.setTag(holder);
            holder.setFirstText((TextView)view.findViewById(R.id.basicActionShortName));
            holder.setSecondText((TextView)view.findViewById(R.id.basicActionContent));
        }
        else {
            holder = (TextPairHolder) convertView.getTag();
            view = convertView;
        }
        // A recycled view whose tag is null, such as one inflated from empty_row, has no holder to
        // reuse, so a new row is inflated in its place.
        if (holder == null) {
            view = this.inflater.inflate(this.layoutId, null);
            holder = new TextPairHolder();
            view.setTag(holder);
            holder.setFirstText((TextView)view.findViewById(R.id.basicActionShortName));
            holder.setSecondText((TextView)view.findViewById(R.id.basicActionContent));
        }
        holder.getFirstText().setText(thread.getBody());
        // (#A#) stands for the current user, (#B#) for the other user
        final String descString = thread.getAuthor().replace("(#A#)", "我").replace("(#B#)", this.selfName);
        holder.getSecondText().setText(descString);
        // A new listener is attached on each bind, so a recycled row acts on the entry that is now
        // at this position.
        view.setOnClickListener(new BasicActionClickListener(this, thread));
        return view;
    }
}
