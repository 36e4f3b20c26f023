/*
 * Binds a list of UserProfile entries to private-message rows and shows an action box for one row
 * at a time. getView returns one of three views: an empty row for positions past the end, a
 * loading row that requests the next page when an entry is checked, or a normal row whose child
 * views are cached in a MicroblogItemHolder kept as the view's tag. A row click goes to
 * MicroblogToggleListener. showItemActions and fadeOutItem share the fadingItem field, so showing
 * one row's action box first fades out the box shown before. The static helpers do their UI work
 * by posting runnables on the Handler given to the constructor.
 */
package com.brasanix.android.ui.widget.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.util.DateUtil;

import java.util.List;

public final class PrivateMsgListAdapter extends BaseListAdapter {
	
    final Activity activity;
    /**
     * Holder whose picture table showItemActions faded in most recently. The next showItemActions
     * call fades it out, and clearFadingItem resets it to null.
     */
    MicroblogItemHolder fadingItem;
    /**
     * Read by getCount, getItem and getView instead of the superclass copy, so setItems changes
     * what this adapter shows. getView casts every in-range element to UserProfile.
     */
    List items;
    /**
     * Receives the runnables posted by the static helpers. It is also passed to TouchHighlighter
     * and ImageLoader for each bound row.
     */
    Handler handler;
    
    private int rowLayoutId;

    public final MicroblogItemHolder getFadingItem() {
        return fadingItem;
    }

    /**
     * inflater and callback are not declared here, so they are fields inherited from
     * BaseListAdapter. The list is kept both by the superclass and by the items field.
     */
    public PrivateMsgListAdapter(Activity activity1, List items2, StateChangeListener callback2, Handler handler2) {
        super(activity1, R.layout.my_brasanix_private_msg_list_row, items2);
        rowLayoutId = R.layout.my_brasanix_private_msg_list_row;
        inflater = LayoutInflater.from(activity1);
        activity = activity1;
        items = items2;
        callback = callback2;
        handler = handler2;
    }

    // Posts a refresh task for the given row holder to the UI handler
    static void postItemRefresh(PrivateMsgListAdapter adapter, MicroblogItemHolder holder) {
        // Queues a MicroblogHideRunnable for the holder on the handler instead of running it in
        // the caller.
        adapter.handler.post(new MicroblogHideRunnable(adapter, holder));
    }

    // Fades out the previously selected row's action box and fades in the given one
    static void showItemActions(PrivateMsgListAdapter adapter, MicroblogItemHolder holder, TopicDetail model) {
        // Nothing needs fading on the first call, while fadingItem is still null.
        if (adapter.fadingItem != null) {
            adapter.fadeOutItem(adapter.fadingItem);
        }
        // The MicroblogShowRunnable is delayed 10 ms, so it runs after the fade-in below has
        // started.
        adapter.handler.postDelayed(new MicroblogShowRunnable(adapter, holder, model), 10L);
        // Fades the picture table from transparent to opaque over 200 ms. With fillAfter false,
        // the view returns to its normal alpha once the animation ends.
        Animation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setFillAfter(false);
        animation.setDuration(200L);
        holder.getPictureTable().startAnimation(animation);
        // Remembers this holder so the next call fades it out.
        adapter.fadingItem = holder;
    }

    /**
     * Lets the next showItemActions call skip the fade-out step.
     */
    static void clearFadingItem(PrivateMsgListAdapter adapter) {
        adapter.fadingItem = null;
    }

    /**
     * The escaped string literals supply the dialog title, the message and the two button labels.
     * Nothing is removed until the positive button runs DeleteItemListener with the position and
     * action. The negative button goes to DismissDialogListener.
     */
    protected final void showDeleteConfirm(int position, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("\u5220\u9664");
        builder.setMessage("\u60A8\u786E\u5B9A\u8981\u5220\u9664\u8FD9\u6761\u79C1\u4FE1\u5417\uFF1F");
        builder.setPositiveButton("\u786E\u5B9A", new DeleteItemListener(this, position, action));
        builder.setNegativeButton("\u53D6\u6D88", new DismissDialogListener(this));
        builder.show();
    }

    /**
     * A null holder is ignored. Otherwise the table fades from opaque to transparent over 200 ms,
     * and MicroblogAnimationListener receives the holder with the animation's events.
     */
    public final void fadeOutItem(MicroblogItemHolder holder) {
        if(holder != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setFillAfter(false);
            alphaAnimation.setDuration(200L);
            alphaAnimation.setAnimationListener(new MicroblogAnimationListener(this, holder));
            holder.getPictureTable().startAnimation(alphaAnimation);
        }
    }

    /**
     * Only swaps the reference; this method sends no change notification.
     */
    public final void setItems(List items2) {
        items = items2;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int index) {
        return items.get(index);
    }

    /**
     * Rows are built from UserProfile fields. The nickname goes in the content text, the location
     * in the time text and the signature in the name text.
     */
    public final View getView(int pos, View view, ViewGroup parent) {
    	View rowView;
        MicroblogItemHolder holder = null;
        // Example: with 5 items, position 5 or higher gets a bare empty_row with no holder and no
        // listeners.
        if(items.size() <= pos) {
        	LayoutInflater inflater2 = inflater;
            int id = R.layout.empty_row;
            rowView = inflater2.inflate(id, null);
        } else {
            UserProfile e = (UserProfile)items.get(pos);
            // A checked entry is a load-more marker. It returns a loading view and requests page
            // getMode()+1 with 20 items; for example, mode 2 requests page 3. The loading view
            // carries no tag.
            if(e.isChecked()) {
                int pageToLoad = e.getMode() + 1;
                RelativeLayout l = (RelativeLayout)inflater.inflate(R.layout.fetch_more_loading, null);
                callback.onStateChanged(pageToLoad, 20, true);
                return l;
            }
            // Fresh row: inflates the layout, tags it with a new holder and stores each child
            // view. For example, the isRead view is stored as the location text.
            if(view == null) {
                rowView = inflater.inflate(rowLayoutId, null);
                holder = new MicroblogItemHolder();
                rowView.setTag(holder);
                holder.setAvatar((ImageView)rowView.findViewById(R.id.userPhoto));
                holder.setContentText((TextView)rowView.findViewById(R.id.mainContent));
                holder.setTimeText((TextView)rowView.findViewById(R.id.publishTime));
                holder.setLocationText((TextView)rowView.findViewById(R.id.isRead));
                holder.setNameText((TextView)rowView.findViewById(R.id.userName));
                holder.setMoreButton((Button)rowView.findViewById(R.id.removePrivateMsgBtn));
                holder.setPictureTable((TableLayout)rowView.findViewById(R.id.actionBtnMsgBox));
                holder.setPicture1((ImageView)rowView.findViewById(R.id.privateTalkToMsgListImg));
                holder.setExtraText1((TextView)rowView.findViewById(R.id.privateTalkToMsgListText));
                holder.setRowOne((RelativeLayout)rowView.findViewById(R.id.privateTalkToMsgListContainer));
                holder.setPicture2((ImageView)rowView.findViewById(R.id.touchHimMsgListImg));
                holder.setExtraText2((TextView)rowView.findViewById(R.id.touchHimMsgListText));
                holder.setRowTwo((RelativeLayout)rowView.findViewById(R.id.touchHimMsgListContainer));
                holder.setPicture3((ImageView)rowView.findViewById(R.id.magicActionMsgListImg));
                holder.setExtraText3((TextView)rowView.findViewById(R.id.magicActionMsgListText));
                holder.setRowThree((RelativeLayout)rowView.findViewById(R.id.magicActionMsgListContainer));
                holder.setPicture4((ImageView)rowView.findViewById(R.id.leftImg));
                holder.setPicture5((ImageView)rowView.findViewById(R.id.rightImg));
            } else {
                holder = (MicroblogItemHolder)view.getTag();
                rowView = view;
            }
            // A recycled view with no holder tag, such as an earlier loading or empty row, is
            // replaced with a freshly inflated row instead of being reused.
            if(holder == null) {
            	rowView = inflater.inflate(rowLayoutId, null);
                holder = new MicroblogItemHolder();
                rowView.setTag(holder);
                holder.setAvatar((ImageView)rowView.findViewById(R.id.userPhoto));
                holder.setContentText((TextView)rowView.findViewById(R.id.mainContent));
                holder.setTimeText((TextView)rowView.findViewById(R.id.publishTime));
                holder.setLocationText((TextView)rowView.findViewById(R.id.isRead));
                holder.setNameText((TextView)rowView.findViewById(R.id.userName));
                holder.setMoreButton((Button)rowView.findViewById(R.id.removePrivateMsgBtn));
                holder.setPictureTable((TableLayout)rowView.findViewById(R.id.actionBtnMsgBox));
                holder.setPicture1((ImageView)rowView.findViewById(R.id.privateTalkToMsgListImg));
                holder.setExtraText1((TextView)rowView.findViewById(R.id.privateTalkToMsgListText));
                holder.setRowOne((RelativeLayout)rowView.findViewById(R.id.privateTalkToMsgListContainer));
                holder.setPicture2((ImageView)rowView.findViewById(R.id.touchHimMsgListImg));
                holder.setExtraText2((TextView)rowView.findViewById(R.id.touchHimMsgListText));
                holder.setRowTwo((RelativeLayout)rowView.findViewById(R.id.touchHimMsgListContainer));
                holder.setPicture3((ImageView)rowView.findViewById(R.id.magicActionMsgListImg));
                holder.setExtraText3((TextView)rowView.findViewById(R.id.magicActionMsgListText));
                holder.setRowThree((RelativeLayout)rowView.findViewById(R.id.magicActionMsgListContainer));
                holder.setPicture4((ImageView)rowView.findViewById(R.id.leftImg));
                holder.setPicture5((ImageView)rowView.findViewById(R.id.rightImg));
               
            }
            holder.getContentText().setText(e.getNickname());
            // The location string must hold a number. Long.parseLong throws NumberFormatException
            // otherwise, and DateUtil.formatTime turns the parsed value into the displayed time.
            long l1 = Long.parseLong(e.getLocation());
        	String s = DateUtil.formatTime(l1);
        	holder.getTimeText().setText(s);        
        	holder.getNameText().setText(e.getSignature());
        	holder.getContentText().setText(e.getNickname());
            // These listeners are set on every bind, replacing the ones a recycled row held for
            // its previous entry. Clicks therefore always refer to the current e and pos.
            holder.getMoreButton().setOnTouchListener(new TouchHighlighter(holder.getMoreButton(), R.drawable.sns_popbar_7_n, R.drawable.sns_popbar_7_h, handler, false));
            holder.getMoreButton().setOnClickListener(new PositionClickListener(this, e, pos));
            holder.getAvatar().setOnClickListener(new ShareListener(this,e));
            // The avatar is loaded using the birthday value as a string. R.drawable.male is passed
            // as the fallback image.
            ImageLoader.loadImage(holder.getAvatar(), new StringBuilder(String.valueOf(e.getBirthday())).toString(), activity, R.drawable.male, handler);
            
            
            // The toggle listener gets this row's holder and entry, which the show and hide
            // helpers above work with.
            rowView.setOnClickListener(new MicroblogToggleListener(this, holder, e));
            rowView.setOnCreateContextMenuListener(new BlankContextMenuListener(this));
            
        }
        return rowView;
    }
}
