/*
 * Binds ThreadInfo entries to rows that show a short name, a description with its placeholders
 * filled in, and a preview button. Each bound row gets two listeners. The button opens a preview
 * dialog for the entry through MagicPreviewClickListener. A tap on the rest of the row runs
 * MagicActionRowClickListener, which drives the shared Startable in the package-visible listener
 * field and uses the package-visible activity.
 */
package com.brasanix.android.ui.widget.actions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.Startable;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.widget.msglist.holder.ButtonRowHolder;

import java.util.List;

public final class MagicActionAdapter extends BaseListAdapter {
    Startable listener;
    BaseActivity activity;

    private List items;
    private String selfName;
    private int layoutId = R.layout.user_magic_action_list_row;

    public MagicActionAdapter(final Activity context, final List items, final Startable listener, final BaseActivity activity, final String name) {
        super(context, R.layout.user_magic_action_list_row, items);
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
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        // A position at or past the list size gets the empty_row layout rather than reading past
        // the end of the list.
        if (this.items.size() <= position) {
            view = this.inflater.inflate(R.layout.empty_row, null);
        	return view;
        }
        final ThreadInfo thread = (ThreadInfo) this.items.get(position);
        // Checked entries are drawn by loadMoreView with the mode shifted by one, so mode 2 is
        // passed as 3. These rows get neither the preview listener nor the row listener.
        if (thread.isChecked()) {
            view = loadMoreView(thread.getMode() + 1, thread.isSelected());
            return view;
        }
        ButtonRowHolder holder = null;
        if (convertView == null) {
            view = this.inflater.inflate(this.layoutId, null);
            holder = new ButtonRowHolder();
            view.setTag(holder);
            holder.setFirstText((TextView)view.findViewById(R.id.magicActionShortName));
            holder.setSecondText((TextView)view.findViewById(R.id.magicActionContent));
            holder.setActionButton((Button)view.findViewById(R.id.previewMagicAction));
        }
        else {
            holder = (ButtonRowHolder) convertView.getTag();
            view = convertView;
        }
        // A recycled view whose tag is null, such as one from empty_row, carries no holder. A
        // fresh row with all three child views is inflated instead.
        if (holder == null) {
            view = this.inflater.inflate(this.layoutId, null);
            holder = new ButtonRowHolder();
            view.setTag(holder);
            holder.setFirstText((TextView)view.findViewById(R.id.magicActionShortName));
            holder.setSecondText((TextView)view.findViewById(R.id.magicActionContent));
            holder.setActionButton((Button)view.findViewById(R.id.previewMagicAction));
        }
        holder.getFirstText().setText(thread.getBody());
        // (#A#) stands for the current user, (#B#) for the other user
        String descString = thread.getAuthor().replace("(#A#)", "我").replace("(#B#)", this.selfName);
        holder.getSecondText().setText(descString);
        // Both listeners are created anew on each bind, so a recycled row and its button act on
        // the entry that is now at this position.
        holder.getActionButton().setOnClickListener(new MagicPreviewClickListener(this, thread));
        view.setOnClickListener(new MagicActionRowClickListener(this, thread));
        return view;
    }
}
