/*
 * Paints the selection state of three tabs (users, life and events) and can ask for a delayed step
 * on the chosen tab's icon. bind must run first. It keeps the activity and handler, finds nine
 * views by id, and gives every container, icon and label an LbsTabTouchListener carrying the tab
 * code, plus a click listener on each icon. A touch release stores the code in selectedTab and
 * calls refreshSelection(true), which unlights all the tabs, lights the chosen one and posts an
 * LbsMenuIconRunnable.
 */
package com.brasanix.android.ui.widget.menu;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;

/**
 * LBS tabs host.
 */
public final class LbsTabs {
    Activity activity;
    private Handler handler;
    /**
     * This tab code is written by bind and by LbsTabTouchListener: 101 lights users, 102 lights
     * life, 103 lights events, and any other value leaves all three unlit. It must be non-null
     * when refreshSelection runs.
     */
    Integer selectedTab;

    // ui
    private RelativeLayout usersContainer;
    private RelativeLayout lifeContainer;
    private RelativeLayout eventsContainer;
    private ImageView usersImage;
    private ImageView lifeImage;
    private ImageView eventsImage;
    private TextView usersText;
    private TextView lifeText;
    private TextView eventsText;

    /**
     * A null image posts nothing. Otherwise the runnable, which gets this host, the image and the
     * flag unchanged, runs on the handler after 50 ms.
     */
    private void clickIconDelayed(ImageView image, boolean shouldPerformClick) {
        if (image != null) {
            handler.postDelayed(new LbsMenuIconRunnable(this, image, shouldPerformClick), 50L);
        }
    }

    /**
     * All three tabs are reset first, so the previous choice goes dark. For example, with
     * selectedTab 102, users and events keep their _n drawables and white text, life gets its _h
     * drawable and main_menu_touch text, and a runnable is posted for lifeImage.
     */
    final void refreshSelection(boolean shouldRunClick) {
        usersImage.setBackgroundResource(R.drawable.sns_sub2_15_n);
        usersText.setTextColor(activity.getResources().getColor(R.color.white));
        lifeImage.setBackgroundResource(R.drawable.sns_sub2_17_n);
        lifeText.setTextColor(activity.getResources().getColor(R.color.white));
        eventsImage.setBackgroundResource(R.drawable.sns_sub2_16_n);
        eventsText.setTextColor(activity.getResources().getColor(R.color.white));


        if (selectedTab.intValue() == 101) {
            usersImage.setBackgroundResource(R.drawable.sns_sub2_15_h);
            usersText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            clickIconDelayed(usersImage, shouldRunClick);
        } else if (selectedTab.intValue() == 102) {
            lifeImage.setBackgroundResource(R.drawable.sns_sub2_17_h);
            lifeText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            clickIconDelayed(lifeImage, shouldRunClick);
        } else if (selectedTab.intValue() == 103) {
            eventsImage.setBackgroundResource(R.drawable.sns_sub2_16_h);
            eventsText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            clickIconDelayed(eventsImage, shouldRunClick);
        }
    }

    /**
     * The activity's content must already contain all nine ids, because the views are used without
     * null checks.
     */
    public final void bind(Activity activity, Handler handler, int selectedTab) {
        this.activity = activity;
        this.handler = handler;
        this.selectedTab = selectedTab;

        usersContainer = (RelativeLayout) this.activity.findViewById(R.id.lbsUsersContainer);
        lifeContainer = (RelativeLayout) this.activity.findViewById(R.id.lbsLifeContainer);
        eventsContainer = (RelativeLayout) this.activity.findViewById(R.id.lbsEventsContainer);
        usersImage = (ImageView) this.activity.findViewById(R.id.lbsUsersImg);
        lifeImage = (ImageView) this.activity.findViewById(R.id.lbsLifeImg);
        eventsImage = (ImageView) this.activity.findViewById(R.id.lbsEventsImg);
        usersText = (TextView) this.activity.findViewById(R.id.lbsUsersText);
        lifeText = (TextView) this.activity.findViewById(R.id.lbsLifeText);
        eventsText = (TextView) this.activity.findViewById(R.id.lbsEventsText);

        // A tab's container, icon and label share one code, so touching any of them selects the
        // same tab.
        usersContainer.setOnTouchListener(new LbsTabTouchListener(this, 101));
        usersImage.setOnTouchListener(new LbsTabTouchListener(this, 101));
        usersText.setOnTouchListener(new LbsTabTouchListener(this, 101));
        usersImage.setOnClickListener(new LbsFriendsEventsClickListener(this));

        lifeContainer.setOnTouchListener(new LbsTabTouchListener(this, 102));
        lifeImage.setOnTouchListener(new LbsTabTouchListener(this, 102));
        lifeText.setOnTouchListener(new LbsTabTouchListener(this, 102));
        lifeImage.setOnClickListener(new LbsLifeTypeClickListener(this));

        eventsContainer.setOnTouchListener(new LbsTabTouchListener(this, 103));
        eventsImage.setOnTouchListener(new LbsTabTouchListener(this, 103));
        eventsText.setOnTouchListener(new LbsTabTouchListener(this, 103));
        eventsImage.setOnClickListener(new LbsFriendsEventsTypeClickListener(this));

        // Passing false paints the starting tab without asking for a click.
        refreshSelection(false);
    }
}
