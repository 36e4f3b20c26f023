/*
 * Binds a list of UserProfile rows to private-message rows, showing either the inbox (listType
 * 100) or sent messages, and adds an expandable action table under inbox rows. getView fills or
 * recycles a row and attaches per-row listeners that carry the row and its position; those
 * listeners reach back into the package-visible fields items, activity, handler, listType and
 * expandedItem. A row whose isChecked() is true stands for the paging footer and asks the callback
 * for the next page. expandedItem holds the one inbox row whose action table is open;
 * RowClickListener sets and clears it, and getView clears it when that row's view is recycled.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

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
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.util.DateUtil;

import java.util.List;

public final class PrivateMsgListAdapter extends BaseListAdapter {

	/**
	 * The list being shown, also handed to the superclass; DeleteConfirmListener removes entries
	 * from it directly, so it must support remove(int).
	 */
	List items;
	final Activity activity;
	private int rowLayoutId = R.layout.my_brasanix_private_msg_list_row;
	/**
	 * At most one holder; fadeOutButtons is called on the previous one before another row is
	 * expanded.
	 */
	MicroblogItemHolder expandedItem;
	Handler handler;
	/**
	 * 100 selects inbox text and inbox deletion; any other value means sent messages.
	 */
	int listType;

	public PrivateMsgListAdapter(Activity activity, List items,
			StateChangeListener callback, Handler handler, int listType) {
		// inflater and callback are inherited fields that getView relies on, so both are set here.
		super(activity, R.layout.my_brasanix_private_msg_list_row, items);
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.items = items;
		this.callback = callback;
		this.handler = handler;
		this.listType = listType;
	}

	public MicroblogItemHolder getExpandedItem() {
		return expandedItem;
	}

	/**
	 * Affects only rows bound and clicks made after the call; nothing here asks the list to
	 * redraw.
	 */
	public void setListType(int listType) {
		this.listType = listType;
	}

	/**
	 * Shows a two-button dialog: the positive button deletes through DeleteConfirmListener, the
	 * negative one only dismisses. messageId reaches the database call unchanged.
	 */
	protected void showDeleteDialog(int messageId, int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle("删除");

		builder.setMessage("您确定要删除这条私信吗？");

		builder
				.setPositiveButton("确定", new DeleteConfirmListener(this, messageId, position));

		builder.setNegativeButton("取消", new DialogDismissListener(this));

		builder.show();

	}

	public void fadeOutButtons(MicroblogItemHolder holder) {
		if (holder != null) {
			// With fillAfter off the table returns to full opacity once the 200 ms fade from 1.0
			// to 0.0 ends; the views disappear only because HideAnimationListener hides them at
			// that point.
			Animation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setFillAfter(false);
			animation.setDuration(200);
			animation
					.setAnimationListener(new HideAnimationListener(this, holder));
			holder.getPictureTable().startAnimation(animation);

		}
	}

	/**
	 * Replaces the reference without notifying, so callers must call notifyDataSetChanged for the
	 * list to redraw.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Positions at or past the list size get an empty_row view instead of an
		// IndexOutOfBoundsException.
		if (items.size() <= position) {
			view = inflater.inflate(R.layout.empty_row, null);
		} else {
			UserProfile row = (UserProfile) items.get(position);
			// A checked row is the paging placeholder: the loading view is shown and the callback
			// is asked for page getMode()+1, so mode 2 requests page 3, with 20 and true passed
			// along.
			if (row.isChecked()) {
				int page = row.getMode();
				page++;
				view = (RelativeLayout) inflater.inflate(
						R.layout.fetch_more_loading, null);
				callback.onStateChanged(page, 20, true);
			} else {
				MicroblogItemHolder holder = null;

				// A fresh row stores its holder as the view tag, so later recycles reuse the
				// looked-up children.
				if (convertView == null) {
					view = inflater.inflate(rowLayoutId, null);
					holder = new MicroblogItemHolder();
					view.setTag(holder);
					holder.setAvatar((ImageView) view
							.findViewById(R.id.userPhoto));
					holder.setContentText((TextView) view
							.findViewById(R.id.mainContent));
					holder.setTimeText((TextView) view
							.findViewById(R.id.publishTime));
					holder.setLocationText((TextView) view
							.findViewById(R.id.isRead));
					holder
							.setNameText((TextView) view.findViewById(R.id.userName));
					holder.setMoreButton((Button) view
							.findViewById(R.id.removePrivateMsgBtn));
					holder.setPictureTable((TableLayout) view
							.findViewById(R.id.actionBtnMsgBox));
					holder.setPicture1((ImageView) view
							.findViewById(R.id.privateTalkToMsgListImg));
					holder.setExtraText1((TextView) view
							.findViewById(R.id.privateTalkToMsgListText));
					holder.setRowOne((RelativeLayout) view
							.findViewById(R.id.privateTalkToMsgListContainer));
					holder.setPicture2((ImageView) view
							.findViewById(R.id.touchHimMsgListImg));
					holder.setExtraText2((TextView) view
							.findViewById(R.id.touchHimMsgListText));
					holder.setRowTwo((RelativeLayout) view
							.findViewById(R.id.touchHimMsgListContainer));
					holder.setPicture3((ImageView) view
							.findViewById(R.id.magicActionMsgListImg));
					holder.setExtraText3((TextView) view
							.findViewById(R.id.magicActionMsgListText));
					holder.setRowThree((RelativeLayout) view
							.findViewById(R.id.magicActionMsgListContainer));
					holder.setPicture4((ImageView) view.findViewById(R.id.leftImg));
					holder.setPicture5((ImageView) view
							.findViewById(R.id.rightImg));
				} else {
					view = convertView;
					holder = (MicroblogItemHolder) view.getTag();
					// A recycled expanded row is collapsed before it shows another message.
					if (holder != null && holder == expandedItem) {
						holder.getPictureTable().setVisibility(View.GONE);
						expandedItem = null;
					}
				}

				// A recycled view without a tag, such as an empty_row or loading view, which never
				// get one here, cannot be reused, so a new row is inflated.
				if (holder == null) {
					view = inflater.inflate(rowLayoutId, null);
					holder = new MicroblogItemHolder();
					view.setTag(holder);
					holder.setAvatar((ImageView) view
							.findViewById(R.id.userPhoto));
					holder.setContentText((TextView) view
							.findViewById(R.id.mainContent));
					holder.setTimeText((TextView) view
							.findViewById(R.id.publishTime));
					holder.setLocationText((TextView) view
							.findViewById(R.id.isRead));
					holder
							.setNameText((TextView) view.findViewById(R.id.userName));
					holder.setMoreButton((Button) view
							.findViewById(R.id.removePrivateMsgBtn));
					holder.setPictureTable((TableLayout) view
							.findViewById(R.id.actionBtnMsgBox));
					holder.setPicture1((ImageView) view
							.findViewById(R.id.privateTalkToMsgListImg));
					holder.setExtraText1((TextView) view
							.findViewById(R.id.privateTalkToMsgListText));
					holder.setRowOne((RelativeLayout) view
							.findViewById(R.id.privateTalkToMsgListContainer));
					holder.setPicture2((ImageView) view
							.findViewById(R.id.touchHimMsgListImg));
					holder.setExtraText2((TextView) view
							.findViewById(R.id.touchHimMsgListText));
					holder.setRowTwo((RelativeLayout) view
							.findViewById(R.id.touchHimMsgListContainer));
					holder.setPicture3((ImageView) view
							.findViewById(R.id.magicActionMsgListImg));
					holder.setExtraText3((TextView) view
							.findViewById(R.id.magicActionMsgListText));
					holder.setRowThree((RelativeLayout) view
							.findViewById(R.id.magicActionMsgListContainer));
					holder.setPicture4((ImageView) view.findViewById(R.id.leftImg));
					holder.setPicture5((ImageView) view
							.findViewById(R.id.rightImg));
				}
				holder.getContentText().setText(row.getNickname());

				// 100 is the inbox; other list types show sent messages
				if (listType == 100) {
					// Inbox: the time text shows getLocation() as stored, the read-state text
					// shows one label when getHeight() is 1 and the other otherwise, and the name
					// text shows the signature.
					holder.getTimeText().setText(row.getLocation());
					holder.getLocationText().setText(row.getHeight() == 1 ? "未读" : "已读");
					holder.getNameText().setText(row.getSignature());
				} else {
					// Sent box: the name line puts getAvatarUrl() between a recipient prefix and
					// suffix, and getLocation() must parse as a long or new Long throws
					// NumberFormatException.
					holder.getNameText().setText("对" + row.getAvatarUrl() + "说：");
					holder.getTimeText().setText(
							DateUtil.formatTime(new Long(row.getLocation())));
				}

				holder.getContentText().setText(row.getNickname());

				// Listeners are replaced on every bind, so a recycled view never keeps the
				// previous row object or position.
				holder.getMoreButton().setOnTouchListener(
						new TouchHighlighter(holder.getMoreButton(),
								R.drawable.sns_popbar_7_n,
								R.drawable.sns_popbar_7_h, handler, false));
				holder
						.getMoreButton()
						.setOnClickListener(
								new DeleteClickListener(this, row, position));

				holder
						.getAvatar()
						.setOnClickListener(new ShareClickListener(this, row));
				// getBirthday() is turned into the string that ImageLoader loads, with the male
				// drawable and the handler passed along.
				ImageLoader.loadImage(holder.getAvatar(), row.getBirthday()
						+ "", activity, R.drawable.male, handler);

				// Row clicks open or close the action table only for the inbox; RowClickListener
				// checks listType itself.
				view.setOnClickListener(new RowClickListener(this, holder,
						row));
				view
						.setOnCreateContextMenuListener(new RowContextMenuListener(
								this));
			}
		}
		return view;
	}
}
