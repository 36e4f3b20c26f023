/*
 * Builds a six-item horizontal menu from views already present in the activity's layout and shows
 * which item is selected. bind looks up every container, icon and label, gives each item a number
 * from 1 to 6 through its touch and click listeners, and then draws the current selection.
 * refreshSelection draws the selected item and posts its follow-up work to the shared handler.
 * bind must run before refreshSelection, because refreshSelection reads the activity, handler and
 * view fields that only bind sets.
 */
package com.brasanix.android.ui.widget.menu;

import android.os.Handler;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.microblog.MicroblogBundledActivity;
import com.brasanix.android.ui.callback.StateChangeListener;

/**
 * 微博页面的横向菜单栏
 */
public final class MicroblogMenu {

    /**
     * Package-private, so listeners in this package that receive this menu can reach the activity;
     * refreshSelection also reads colours from its resources.
     */
    MicroblogBundledActivity activity;

    /**
     * Handed to every TabSelectClickListener created in bind.
     */
    private StateChangeListener menuAdapter;

    private RelativeLayout statusHallContainer, eventHallContainer,
            friendsEventContainer, friendsStatusContainer, myStatusContainer, atMeContainer;

    private ImageView statusHallImg, eventHallImg,
            friendsEventImg, friendsStatusImg, myStatusImg, atMeImg;

    private TextView statusHallText, eventHallText,
            friendsEventText, friendsStatusText, myStatusText, atMeText;

    /**
     * Item number from 1 to 6, where 1 is the status hall and 6 is the at-me item. Because it is a
     * boxed Integer, the == comparisons in refreshSelection unbox it, so a null value throws
     * NullPointerException. Any number outside 1 to 6 leaves every item in its normal look and
     * posts nothing.
     */
    Integer selectedIndex;
    private Handler handler;
    private HorizontalScrollView menuScrollView;

    /**
     * Resets all six items to their normal drawable and white text, then restyles only the item
     * that matches selectedIndex. The reset must come first, or an earlier highlight would stay
     * visible next to the new one.
     */
    final void refreshSelection() {

        statusHallImg.setBackgroundResource(R.drawable.sns_sub2_7_n);
        statusHallText.setTextColor(activity.getResources().getColor(
                R.color.white));

        eventHallImg.setBackgroundResource(R.drawable.sns_sub2_8_n);
        eventHallText.setTextColor(activity.getResources().getColor(R.color.white));

        friendsEventImg.setBackgroundResource(R.drawable.sns_sub2_2_n);
        friendsEventText.setTextColor(activity.getResources().getColor(
                R.color.white));

        friendsStatusImg.setBackgroundResource(R.drawable.sns_sub2_1_n);
        friendsStatusText.setTextColor(activity.getResources().getColor(
                R.color.white));

        myStatusImg.setBackgroundResource(R.drawable.sns_sub2_3_n);
        myStatusText.setTextColor(activity.getResources().getColor(
                R.color.white));

        atMeImg.setBackgroundResource(R.drawable.sns_sub2_4_n);
        atMeText.setTextColor(activity.getResources().getColor(
                R.color.white));

        // Each branch swaps in the highlighted drawable and touch colour, may scroll the strip,
        // schedules the icon animation, and posts a task for that item.
        if (selectedIndex == 1) {
            statusHallImg.setBackgroundResource(R.drawable.sns_sub2_7_h);
            statusHallText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            // Items 1 and 2 scroll the strip to x = 100 and item 6 scrolls it back to 0. Items 3
            // to 5 do not scroll, so the strip keeps its current offset.
            menuScrollView.smoothScrollTo(100, 0);
            this.highlightIcon(statusHallImg);
           // The task runs later from the handler's message queue, not inside this call, so it
           // sees the restyled menu.
           handler.post(new HallStatusTitleTask(this));

        } else if (selectedIndex == 2) {
            eventHallImg.setBackgroundResource(R.drawable.sns_sub2_8_h);
            eventHallText.setTextColor(activity.getResources().getColor(
                    R.color.main_menu_touch));
            menuScrollView.smoothScrollTo(100, 0);
            this.highlightIcon(eventHallImg);
            handler.post(new HallEventTitleTask(this));

        }else if (selectedIndex == 3) {
            friendsEventImg.setBackgroundResource(R.drawable.sns_sub2_2_h);
            friendsEventText.setTextColor(activity.getResources().getColor(
                    R.color.main_menu_touch));
            this.highlightIcon(friendsEventImg);
            handler.post(new FriendsEventTitleTask(this));

        } else if (selectedIndex == 4) {
            friendsStatusImg.setBackgroundResource(R.drawable.sns_sub2_1_h);
            friendsStatusText.setTextColor(activity.getResources().getColor(
                    R.color.main_menu_touch));
            this.highlightIcon(friendsStatusImg);
            handler.post(new FriendsStatusTitleTask(this));

        } else if (selectedIndex == 5) {
            myStatusImg.setBackgroundResource(R.drawable.sns_sub2_3_h);
            myStatusText.setTextColor(activity.getResources().getColor(
                    R.color.main_menu_touch));
            this.highlightIcon(myStatusImg);
            handler.post(new MyStatusTitleTask(this));

        } else if (selectedIndex == 6) {
            atMeImg.setBackgroundResource(R.drawable.sns_sub2_4_h);
            atMeText.setTextColor(activity.getResources().getColor(
                    R.color.main_menu_touch));
            menuScrollView.smoothScrollTo(0, 0);
            this.highlightIcon(atMeImg);
            handler.post(new AtMeTitleTask(this));

        }

    }

    /**
     * Schedules the icon task 50 ms later, so it runs after the current styling pass rather than
     * during it. A null icon is skipped, so nothing is scheduled.
     */
    private void highlightIcon(ImageView icon) {
        if (icon != null) {
            handler.postDelayed(new FriendsIconSlideTask(this, icon), 50L);
        }
    }

    /**
     * Stores the collaborators, finds every view by id, attaches listeners, and finally draws the
     * initial selection. The activity must already have a layout that contains these ids; if one
     * is missing, findViewById returns null and a later setter call throws NullPointerException.
     */
    public final void bind(final MicroblogBundledActivity activity, final StateChangeListener menuAdapter, Integer selectedIndex, Handler handler) {
        this.activity = activity;
        this.menuAdapter = menuAdapter;
        this.selectedIndex = selectedIndex;
        this.handler = handler;

        // The strip that refreshSelection scrolls for items 1, 2 and 6.
        menuScrollView = (HorizontalScrollView) this.activity
                .findViewById(R.id.microblogMenuHorizontalView);


        // Each item has a container, an icon and a label. All three are kept so that touches on
        // any part of the item can be handled.
        statusHallContainer = (RelativeLayout) this.activity
                .findViewById(R.id.statusHallContainer);
        eventHallContainer = (RelativeLayout) this.activity.findViewById(R.id.eventHallContainer);
        friendsEventContainer = (RelativeLayout) this.activity
                .findViewById(R.id.friendsEventContainer);
        friendsStatusContainer = (RelativeLayout) this.activity
                .findViewById(R.id.friendsStatusContainer);
        myStatusContainer = (RelativeLayout) this.activity
                .findViewById(R.id.myStatusContainer);
        atMeContainer = (RelativeLayout) this.activity
                .findViewById(R.id.atMeContainer);

        statusHallImg = (ImageView) this.activity
                .findViewById(R.id.statusHallImg);

        eventHallImg = (ImageView) this.activity.findViewById(R.id.eventHallImg);
        friendsEventImg = (ImageView) this.activity
                .findViewById(R.id.friendsEventImg);
        friendsStatusImg = (ImageView) this.activity
                .findViewById(R.id.friendsStatusImg);
        myStatusImg = (ImageView) this.activity
                .findViewById(R.id.myStatusImg);
        atMeImg = (ImageView) this.activity.findViewById(R.id.atMeImg);


        statusHallText = (TextView) this.activity
                .findViewById(R.id.statusHallText);

        eventHallText = (TextView) this.activity.findViewById(R.id.eventHallText);
        friendsEventText = (TextView) this.activity
                .findViewById(R.id.friendsEventText);
        friendsStatusText = (TextView) this.activity
                .findViewById(R.id.friendsStatusText);
        myStatusText = (TextView) this.activity
                .findViewById(R.id.myStatusText);
        atMeText = (TextView) this.activity.findViewById(R.id.atMeText);

        // The container, icon and label of an item all get a touch listener with the same item
        // number, so a touch anywhere on the item reports that number. Only the icon also gets a
        // click listener that carries the item number and the adapter.
        statusHallContainer
                .setOnTouchListener(new FavoriteTouchListener(this,
                        1));
        statusHallImg
                .setOnTouchListener(new FavoriteTouchListener(this,
                        1));
        statusHallText
                .setOnTouchListener(new FavoriteTouchListener(this,
                        1));

        statusHallImg
                .setOnClickListener(new TabSelectClickListener(this, this.menuAdapter,
                        1));

        eventHallContainer.setOnTouchListener(new FavoriteTouchListener(this,
                2));
        eventHallImg.setOnTouchListener(new FavoriteTouchListener(
                this, 2));
        eventHallText.setOnTouchListener(new FavoriteTouchListener(
                this, 2));

        eventHallImg
                .setOnClickListener(new TabSelectClickListener(this, this.menuAdapter,
                        2));

        friendsEventContainer.setOnTouchListener(new FavoriteTouchListener(this,
                3));
        friendsEventImg.setOnTouchListener(new FavoriteTouchListener(
                this, 3));
        friendsEventText.setOnTouchListener(new FavoriteTouchListener(
                this, 3));

        friendsEventImg
                .setOnClickListener(new TabSelectClickListener(this, this.menuAdapter,
                        3));

        friendsStatusContainer
                .setOnTouchListener(new FavoriteTouchListener(this, 4));
        friendsStatusImg
                .setOnTouchListener(new FavoriteTouchListener(this, 4));
        friendsStatusText
                .setOnTouchListener(new FavoriteTouchListener(this, 4));

        friendsStatusImg
                .setOnClickListener(new TabSelectClickListener(this, this.menuAdapter,
                        4));

        myStatusContainer
                .setOnTouchListener(new FavoriteTouchListener(this, 5));
        myStatusImg
                .setOnTouchListener(new FavoriteTouchListener(this, 5));
        myStatusText
                .setOnTouchListener(new FavoriteTouchListener(this, 5));

        myStatusImg
                .setOnClickListener(new TabSelectClickListener(this, this.menuAdapter,
                        5));

        atMeContainer.setOnTouchListener(new FavoriteTouchListener(this, 6));
        atMeImg.setOnTouchListener(new FavoriteTouchListener(this, 6));
        atMeText.setOnTouchListener(new FavoriteTouchListener(this, 6));

        // The at-me item follows the same wiring as the others, under number 6.
        atMeImg.setOnClickListener(new TabSelectClickListener(this, this.menuAdapter, 6));
        // Runs last because it needs every view field set above; it styles the item given by the
        // index passed to bind.
        this.refreshSelection();
    }
}
