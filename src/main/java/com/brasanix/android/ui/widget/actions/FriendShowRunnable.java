/*
 * Task that opens the action box of one friend row and binds it to that friend. It first makes the
 * same fifteen views visible that FriendHideRunnable hides. It then gives each of the four icon
 * images a click listener for this friend. Finally it attaches touch highlighters in four groups
 * of three views: icon, text and layout. Within a group all three highlighters swap the icon's
 * normal and highlighted drawables through the adapter's handler. Touching anywhere in a group
 * therefore lights up its icon. Listeners are set on every run because row views are reused across
 * friends.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.friend.item.FriendItemViews;

final class FriendShowRunnable implements Runnable {

	private UserListAdapter owner;
	private final FriendItemViews holder;
	private final TopicDetail friend;

	FriendShowRunnable(UserListAdapter owner, FriendItemViews holder, TopicDetail friend) {
		this.owner = owner;
		this.holder = holder;
		this.friend = friend;
	}

	@Override
	public final void run() {
		// The table layout goes visible first; its visibility is the open/closed state that
		// FriendToggleListener tests.
		holder.getTableLayout().setVisibility(View.VISIBLE);
		holder.getVipImage().setVisibility(View.VISIBLE);
		holder.getDateText().setVisibility(View.VISIBLE);
		holder.getTopLayout().setVisibility(View.VISIBLE);
		holder.getMedalImage().setVisibility(View.VISIBLE);
		holder.getTitleText().setVisibility(View.VISIBLE);
		holder.getMiddleLayout().setVisibility(View.VISIBLE);
		holder.getPhotoImage().setVisibility(View.VISIBLE);
		holder.getTypeText().setVisibility(View.VISIBLE);
		holder.getBottomLayout().setVisibility(View.VISIBLE);
		holder.getActionImage().setVisibility(View.VISIBLE);
		holder.getFooterLayout().setVisibility(View.VISIBLE);
		holder.getStatusText().setVisibility(View.VISIBLE);
		holder.getGenderImage().setVisibility(View.VISIBLE);
		holder.getLevelImage().setVisibility(View.VISIBLE);

		// Only the four icons receive click listeners; the text and layout views of each group get
		// touch highlighting but no click action here.
		holder.getVipImage().setOnClickListener(new MessageClickListener(owner, friend));
		holder.getMedalImage().setOnClickListener(new UserDialogClickListener(owner, friend));
		holder.getPhotoImage().setOnClickListener(new ActionDialogClickListener(owner, friend));
		holder.getActionImage().setOnClickListener(new UserInfoClickListener(owner, friend));

		// Group one: the VIP icon, date text and top layout all highlight the VIP icon with the
		// button1 drawable pair.
		holder.getVipImage().setOnTouchListener(
				new TouchHighlighter(holder.getVipImage(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, owner.handler, true));
		// The date text's highlighter targets the VIP icon, not the date text itself.
		holder.getDateText().setOnTouchListener(
				new TouchHighlighter(holder.getVipImage(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, owner.handler, true));
		holder.getTopLayout().setOnTouchListener(
				new TouchHighlighter(holder.getVipImage(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, owner.handler, true));

		// Group two: the medal icon, title text and middle layout all highlight the medal icon
		// with the button2 drawable pair.
		holder.getMedalImage().setOnTouchListener(
				new TouchHighlighter(holder.getMedalImage(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, owner.handler, true));
		holder.getTitleText().setOnTouchListener(
				new TouchHighlighter(holder.getMedalImage(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, owner.handler, true));
		holder.getMiddleLayout().setOnTouchListener(
				new TouchHighlighter(holder.getMedalImage(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, owner.handler, true));

		// Group three: the photo icon, type text and bottom layout all highlight the photo icon
		// with the button3 drawable pair.
		holder.getPhotoImage().setOnTouchListener(
				new TouchHighlighter(holder.getPhotoImage(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, owner.handler, true));
		holder.getTypeText().setOnTouchListener(
				new TouchHighlighter(holder.getPhotoImage(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, owner.handler, true));
		holder.getBottomLayout().setOnTouchListener(
				new TouchHighlighter(holder.getPhotoImage(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, owner.handler, true));

		// Group four uses the button5 drawable pair: the action icon, status text and footer
		// layout all highlight the action icon. The gender and level images get no listeners.
		holder.getActionImage().setOnTouchListener(
				new TouchHighlighter(holder.getActionImage(), R.drawable.msgbox_button5_n, R.drawable.msgbox_button5_h, owner.handler, true));
		holder.getStatusText().setOnTouchListener(
				new TouchHighlighter(holder.getActionImage(), R.drawable.msgbox_button5_n, R.drawable.msgbox_button5_h, owner.handler, true));
		holder.getFooterLayout().setOnTouchListener(
				new TouchHighlighter(holder.getActionImage(), R.drawable.msgbox_button5_n, R.drawable.msgbox_button5_h, owner.handler, true));
	}
}
