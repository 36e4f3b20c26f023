/*
 * Drives the three-tab header of MyFriendsActivity. setupTabs looks up each tab's container, image
 * and label, attaches listeners keyed by tab code 101, 100 or 103, and then paints the tabs.
 * updateTabStyles puts every tab back to its normal image and white text. It then gives the tab
 * matching selectedTab its highlighted image, a delayed icon animation and a posted title update.
 * setupTabs must run first, because it assigns the views and the handler that updateTabStyles
 * uses.
 */
package com.brasanix.android.ui.widget.menu;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.friend.MyFriendsActivity;
import com.brasanix.android.ui.callback.StateChangeListener;

public final class FriendsTabController {
	
	MyFriendsActivity activity;
	
    private RelativeLayout fansContainer;
    private RelativeLayout friendsContainer;
    private RelativeLayout searchFriendsContainer;
    private ImageView fansImg;
    private ImageView friendsImg;
    private ImageView searchFriendsImg;
    private TextView fansText;
    private TextView friendsText;
    private TextView searchFriendsText;
    private StateChangeListener listAdapter;
    /**
     * Code of the selected tab. It must be non-null when updateTabStyles runs; any code other than
     * 101, 100 or 103 leaves all three tabs in their normal style.
     */
    Integer selectedTab;
    private Handler handler;

	public FriendsTabController() {
	}

	final void updateTabStyles() {
		fansImg.setBackgroundResource(R.drawable.sns_sub2_11_n);
		fansText.setTextColor(activity.getResources().getColor(R.color.white));

		friendsImg.setBackgroundResource(R.drawable.sns_sub2_9_n);
		friendsText.setTextColor(activity.getResources().getColor(R.color.white));

		searchFriendsImg.setBackgroundResource(R.drawable.sns_sub2_10_n);
		searchFriendsText.setTextColor(activity.getResources()
				.getColor(R.color.white));

		// Only one branch runs. For example, selectedTab 100 swaps friendsImg to its highlighted
		// drawable, schedules its icon animation and posts FriendFollowedTitleRunnable. Label
		// colours stay white in every case.
		if (selectedTab.intValue() == 101) {
			fansImg.setBackgroundResource(R.drawable.sns_sub2_11_h); 
			highlightIcon(fansImg);
			handler.post(new FriendFansTitleRunnable(this));
			
			
		} else if (selectedTab.intValue() == 100) {
			friendsImg.setBackgroundResource(R.drawable.sns_sub2_9_h);
			highlightIcon(friendsImg);
			handler.post(new FriendFollowedTitleRunnable(this));
		} else if (selectedTab.intValue() == 103) {
			searchFriendsImg.setBackgroundResource(R.drawable.sns_sub2_10_h); 
			highlightIcon(searchFriendsImg);
			handler.post(new FriendAddUsersTitleRunnable(this));
		}
	}
	
	 /**
	  * Schedules FavoriteMenuIconRunnable for the image 50 ms later on the handler; a null image
	  * schedules nothing.
	  */
	 private void highlightIcon(ImageView imageView) {
	        if(imageView != null) {
	            handler.postDelayed(new FavoriteMenuIconRunnable(this, imageView), 50L);
	        }
	    }

	public final void setupTabs(MyFriendsActivity myFriendsActivity,
			StateChangeListener stateChangeCallback, Integer value,
			Handler handler2) {
		activity = myFriendsActivity;
		listAdapter = stateChangeCallback;
		selectedTab = value;
		handler = handler2;

		fansContainer = (RelativeLayout) activity
				.findViewById(R.id.fansContainer);
		friendsContainer = (RelativeLayout) activity
				.findViewById(R.id.friendsContainer);
		searchFriendsContainer = (RelativeLayout) activity
				.findViewById(R.id.searchFriendsContainer);

		fansImg = (ImageView) activity.findViewById(R.id.fansImg);
		friendsImg = (ImageView) activity.findViewById(R.id.friendsImg);
		searchFriendsImg = (ImageView) activity.findViewById(R.id.searchFriendsImg);

		fansText = (TextView) activity.findViewById(R.id.fansText);
		friendsText = (TextView) activity.findViewById(R.id.friendsText);
		searchFriendsText = (TextView) activity.findViewById(R.id.searchFriendsText);

		// The container, image and label all forward touches with the same tab code. Only the
		// image gets a FavoriteTabClickListener, so clicks register only on the image.
		fansContainer.setOnTouchListener(new FavoriteTabTouchListener(this, 101));
		fansImg.setOnTouchListener(new FavoriteTabTouchListener(this, 101));
		fansText.setOnTouchListener(new FavoriteTabTouchListener(this, 101));
		fansImg.setOnClickListener(new FavoriteTabClickListener(this, listAdapter, 101));

		friendsContainer.setOnTouchListener(new FavoriteTabTouchListener(this, 100));
		friendsImg.setOnTouchListener(new FavoriteTabTouchListener(this, 100));
		friendsText.setOnTouchListener(new FavoriteTabTouchListener(this, 100));
		friendsImg.setOnClickListener(new FavoriteTabClickListener(this, listAdapter, 100));
		
		searchFriendsContainer.setOnTouchListener(new FavoriteTabTouchListener(this, 103));
		searchFriendsImg.setOnTouchListener(new FavoriteTabTouchListener(this, 103));
		searchFriendsText.setOnTouchListener(new FavoriteTabTouchListener(this, 103));
		searchFriendsImg.setOnClickListener(new FavoriteTabClickListener(this, listAdapter, 103));
		
		// Paints the tab passed in as value.
		updateTabStyles();
	}
}
