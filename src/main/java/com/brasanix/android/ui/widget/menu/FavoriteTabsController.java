/*
 * Keeps three tab views (lbs, status, app) in step with a selected tab code: 102, 100 and 101
 * respectively. bind looks up each tab's container, image and label in the activity, attaches
 * listeners, then draws the current selection. BundledFavoriteTouchListener writes selectedTab and
 * calls highlightSelected, which repaints all three tabs, marks the chosen one, and schedules an
 * icon animation and a title task on the shared handler. bind must run before highlightSelected,
 * because it sets the activity, handler and views that method reads.
 */
package com.brasanix.android.ui.widget.menu;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.favorite.MyFavoriteBundledListActivity;
import com.brasanix.android.ui.callback.StateChangeListener;

public final class FavoriteTabsController {

    private RelativeLayout lbsContainer;
    private RelativeLayout statusContainer;
    private RelativeLayout appContainer;

    private ImageView lbsImg;
    private ImageView statusImg;
    private ImageView appImg;

    private TextView lbsText;
    private TextView statusText;
    private TextView appText;

    /**
     * Package-visible so the listeners and posted tasks in this package can reach the activity.
     */
    MyFavoriteBundledListActivity activity;
    private StateChangeListener adapter;
    /**
     * Tab code written directly by BundledFavoriteTouchListener; it is unboxed in
     * highlightSelected, so it must not be null by then.
     */
    Integer selectedTab;
    private Handler handler;

    /**
     * For example, selectedTab 100 gives the status image its _h drawable, slides that icon and
     * posts FavoriteStatusTitleTask; a code outside 100 to 102 leaves all three tabs in their
     * normal state and posts nothing. Label colours stay white even for the selected tab.
     */
    final void highlightSelected() {
        // Reset every tab, then highlight the selected one
        lbsImg.setBackgroundResource(R.drawable.sns_sub2_20_n);
        lbsText.setTextColor(activity.getResources().getColor(R.color.white));
        statusImg.setBackgroundResource(R.drawable.sns_sub2_18_n);
        statusText.setTextColor(activity.getResources().getColor(R.color.white));
        appImg.setBackgroundResource(R.drawable.sns_sub2_19_n);
        appText.setTextColor(activity.getResources().getColor(R.color.white));

        if (102 == selectedTab.intValue()) {
            lbsImg.setBackgroundResource(R.drawable.sns_sub2_20_h);
            animateIcon(lbsImg);
            handler.post(new FavoriteLbsTitleTask(this));
        } else if (100 == selectedTab.intValue()) {
            statusImg.setBackgroundResource(R.drawable.sns_sub2_18_h);
            animateIcon(statusImg);
            handler.post(new FavoriteStatusTitleTask(this));
        } else if (101 == selectedTab.intValue()) {
            appImg.setBackgroundResource(R.drawable.sns_sub2_19_h);
            animateIcon(appImg);
            handler.post(new FavoriteAppsTitleTask(this));
        }
    }

    // Animates the selected icon shortly after the tabs are redrawn

    private void animateIcon(ImageView i_img) {
        
        // skip a missing icon view
        if (i_img == null) {
            // A null icon only skips the slide; the caller still posts its title task.
            return;
        }

        // post the icon animation following tab redraw
        handler.postDelayed(new FavoriteIconSlideTask(this, i_img), 50);
    }

    public final void bind(MyFavoriteBundledListActivity activity,
            StateChangeListener adapter, Integer selectedTab, Handler handler) {

        // Fields are set before the view lookups and the final highlightSelected call, which uses
        // activity, handler and selectedTab.
        this.activity = activity;
        this.adapter = adapter;
        this.selectedTab = selectedTab;
        this.handler = handler;

        // Attach the container layouts using the XML R.id
        lbsContainer = (RelativeLayout) this.activity.findViewById(R.id.myFavoriteLbsContainer);
        statusContainer = (RelativeLayout) this.activity.findViewById(R.id.myFavoriteStatusContainer);
        appContainer = (RelativeLayout) this.activity.findViewById(R.id.myFavoriteAppContainer);

        // Attach the container images using the XML R.id
        lbsImg = (ImageView) this.activity.findViewById(R.id.myFavoriteLbsImg);
        statusImg = (ImageView) this.activity.findViewById(R.id.myFavoriteStatusImg);
        appImg = (ImageView) this.activity.findViewById(R.id.myFavoriteAppImg);

        // Attach the text labels using the XML R.id
        lbsText = (TextView) this.activity.findViewById(R.id.myFavoriteLbsText);
        statusText = (TextView) this.activity.findViewById(R.id.myFavoriteStatusText);
        appText = (TextView) this.activity.findViewById(R.id.myFavoriteAppText);

        // Touching a tab refreshes its highlighted state,
        // clicking its image hands the tab over to the click listener
        lbsContainer.setOnTouchListener(new BundledFavoriteTouchListener(this,
                102));
        lbsImg.setOnTouchListener(new BundledFavoriteTouchListener(this,
                102));
        lbsText.setOnTouchListener(new BundledFavoriteTouchListener(this,
                102));
        lbsImg.setOnClickListener(new TabClickListener(this, this.adapter,
                102));

        statusContainer.setOnTouchListener(new BundledFavoriteTouchListener(this,
                100));
        statusImg.setOnTouchListener(new BundledFavoriteTouchListener(this,
                100));
        statusText.setOnTouchListener(new BundledFavoriteTouchListener(this,
                100));
        statusImg.setOnClickListener(new TabClickListener(this, this.adapter,
                100));

        appContainer.setOnTouchListener(new BundledFavoriteTouchListener(this,
                101));
        appImg.setOnTouchListener(new BundledFavoriteTouchListener(this,
                101));
        appText.setOnTouchListener(new BundledFavoriteTouchListener(this,
                101));
        appImg.setOnClickListener(new TabClickListener(this, this.adapter,
                101));

        // Draws the selection passed in, so the tabs match it before any touch.
        highlightSelected();
    }
}
