/*
 * Builds the main menu of six entries. Each entry is a MenuItemInfo that ties its background
 * drawables, view ids and target activity class together. createMenu inflates the layout, creates
 * the entries in a fixed order, wires the left and right arrow buttons and calls bindMenuItems.
 * bindMenuItems highlights the entry whose target class is the current activity and attaches
 * touch, click and focus listeners. selectMenuItem, reached through MenuItemClickListener, resets
 * every icon, highlights the chosen one and plays a bounce slide-in whose events go to
 * LaunchActivityAnimationListener. createMenu must run first, because the other methods read the
 * activity and entry list it sets.
 */
package com.brasanix.android.ui.widget.menu;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryActivity;
import com.brasanix.android.ui.activity.friend.MyFriendsActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogBundledActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixSettingsActivity;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

import java.util.ArrayList;
import java.util.Iterator;

public final class MainMenuController {
	
    Activity activity;
    /**
     * Button, label and selected drawable of the entry that matches the current activity, set by
     * bindMenuItems. activeButton stays null when no entry matches, and activeBackground then
     * keeps its main_1_h default.
     */
    ImageButton activeButton;
    TextView activeText;
    int activeBackground;
    private LayoutInflater inflater;
    private ArrayList menuItems;
    private FrameLayout contentFrame;
    /**
     * Compared by reference with each entry's target class to pick the highlighted entry.
     */
    private Class activeClass;
    private MenuItemInfo surroundingMenu;
    private MenuItemInfo appStoreMenu;
    private MenuItemInfo homeMenu;
    private MenuItemInfo snsMenu;
    private MenuItemInfo myBrasaNixMenu;
    private MenuItemInfo myFriendsMenu;
    private RelativeLayout menuLayout;

    public MainMenuController() {
        activeButton = null;
        activeText = null;
        activeBackground = R.drawable.main_1_h;
    }

   

    private void bindMenuItems(View parentLayout) {
        for(Iterator iterator = menuItems.iterator(); iterator.hasNext();) {
            MenuItemInfo item = (MenuItemInfo)iterator.next();
            // The container id comes from getTextSelectedRes. Making it non-focusable leaves focus
            // to the image button, which is set focusable below.
            RelativeLayout layout = (RelativeLayout)parentLayout.findViewById(item.getTextSelectedRes());
            layout.setFocusable(false);
            ImageButton icon = (ImageButton)parentLayout.findViewById(item.getIconRes());
            TextView text = (TextView)parentLayout.findViewById(item.getIconSelectedRes());
            // Example: a menu created for MyFriendsActivity gives the myFriends entry the main_7_h
            // background and the main_menu_touch text colour.
            if(activeClass == item.getTargetActivity()) {
                icon.setBackgroundResource(item.getSelectedBackground());
                Resources r = activity.getResources();
                text.setTextColor(r.getColor(R.color.main_menu_touch));
                activeButton = icon;
                activeBackground = item.getSelectedBackground();
                activeText = text;
            }
            icon.setFocusable(true);
            // The left and right focus ids form a ring that follows the list order. Surrounding
            // moves left to myBrasaNix and right to appStore, and myBrasaNix moves right back to
            // surrounding.
            icon.setNextFocusLeftId(item.getExtraRes());
            icon.setNextFocusRightId(item.getExtraSelectedRes());
            icon.setTag(item);
            icon.setOnTouchListener(new MenuItemTouchListener(this, text, icon));
            text.setFocusable(false);
            icon.setOnClickListener(new MenuItemClickListener(this, item, icon));
            icon.setOnFocusChangeListener(new MenuFocusListener(this, icon, text, item));
            // Clicks on the label also pass the icon as the target, so selectMenuItem always
            // animates the icon.
            text.setOnClickListener(new MenuItemClickListener(this, item, icon));
        }

    }
    
    
    
    /**
     * Go by how bindMenuItems reads the values. The fourth, fifth and sixth arguments are the
     * container, image button and label ids (read through getTextSelectedRes, getIconRes and
     * getIconSelectedRes). The last two are the ids that left and right focus moves to.
     */
    private static MenuItemInfo createMenuItem(int normalBackground, int selectedBackground, int textRes, int textSelectedRes, int iconRes, int iconSelectedRes, Class targetActivity, int extraRes, int extraSelectedRes) {
        MenuItemInfo item = new MenuItemInfo();
        item.setNormalBackground(normalBackground);
        item.setSelectedBackground(selectedBackground);
        item.setTextRes(textRes);
        item.setTextSelectedRes(textSelectedRes);
        item.setIconRes(iconRes);
        item.setIconSelectedRes(iconSelectedRes);
        item.setTargetActivity(targetActivity);
        item.setExtraRes(extraRes);
        item.setExtraSelectedRes(extraSelectedRes);
        return item;
    }
    
    /**
     * Looks the views up through the activity rather than the inflated menu, so the menu must
     * already be in the activity's view tree. Otherwise the lookups return null and the calls on
     * them throw. Each label becomes opaque white (ARGB 0xffffffff).
     */
    final void resetMenuIcons() {
        for(Iterator iterator = menuItems.iterator(); iterator.hasNext();) {
            MenuItemInfo item = (MenuItemInfo)iterator.next();
            android.widget.ImageButton imgButton = (android.widget.ImageButton)activity.findViewById(item.getIconRes());
            android.widget.TextView textView = (android.widget.TextView)activity.findViewById(item.getIconSelectedRes());
            imgButton.setBackgroundResource(item.getNormalBackground());
            textView.setTextColor(0xffffffff);
        }

    }
    
    
    
    public final RelativeLayout createMenu(Activity activity1, Class currentActivity, FrameLayout frameLayout) {
        activity = activity1;
        activeClass = currentActivity;
        inflater = LayoutInflater.from(activity1);
        View view = inflater.inflate(R.layout.brasanix_main_menu, null);
        menuItems = new ArrayList();
        surroundingMenu = createMenuItem(R.drawable.main_2_n, R.drawable.main_2_h, R.string.surround_premise, R.id.surroundingPremiseMenu, R.id.surroundingPremiseMenuImage, R.id.surroundingPremiseMenuText, LBSLifeTypeActivity.class, R.id.myBrasaNixMenuImage, R.id.appStoreMenuImage);
        appStoreMenu = createMenuItem(R.drawable.main_4_n, R.drawable.main_4_h, R.string.app_store,  R.id.appStoreMenu, R.id.appStoreMenuImage, R.id.appStoreMenuText, AppStoreCategoryActivity.class, R.id.surroundingPremiseMenuImage, R.id.homeMenuImage);
        homeMenu = createMenuItem(R.drawable.main_1_n, R.drawable.main_1_h, R.string.home_page,  R.id.homeMenu, R.id.homeMenuImage, R.id.homeMenuText, BrasaNixHomeActivity.class, R.id.appStoreMenuImage, R.id.snsMenuImage);
        snsMenu = createMenuItem(R.drawable.main_3_n, R.drawable.main_3_h, R.string.sns,  R.id.snsMenu, R.id.snsMenuImage, R.id.snsMenuText, MicroblogBundledActivity.class, R.id.homeMenuImage, R.id.myFriendsMenuImage);
        myFriendsMenu = createMenuItem(R.drawable.main_7_n , R.drawable.main_7_h, R.string.my_friends, R.id.myFriendsMenu, R.id.myFriendsMenuImage, R.id.myFriendsMenuText,MyFriendsActivity.class, R.id.snsMenuImage, R.id.myBrasaNixMenuImage);
        myBrasaNixMenu = createMenuItem(R.drawable.main_5_n, R.drawable.main_5_h, R.string.my_brasanix, R.id.myBrasaNixMenu, R.id.myBrasaNixMenuImage, R.id.myBrasaNixMenuText, MyBrasaNixSettingsActivity.class, R.id.myFriendsMenuImage, R.id.surroundingPremiseMenuImage);
        // The order of addition sets the order in which bindMenuItems and resetMenuIcons visit the
        // entries.
        menuItems.add(surroundingMenu);
        menuItems.add(appStoreMenu);
        menuItems.add(homeMenu);
        menuItems.add(snsMenu);
        menuItems.add(myFriendsMenu);
        menuItems.add(myBrasaNixMenu);
        View facadeLeft = view.findViewById(R.id.mainMenuGoToLeftButtonContainer);
        View facadeRight = view.findViewById(R.id.mainMenuGoToRightButtonContainer);
        ImageButton goToLeftMenu = (ImageButton)view.findViewById(R.id.mainMenuGoToLeftButton);
        ImageButton goToRightMenu = (ImageButton)view.findViewById(R.id.mainMenuGoToRightButton);
        // Each arrow has a container and a button with separate listeners, and each listener gets
        // the inflated menu view.
        facadeLeft.setOnClickListener(new FocusPrevLeftClickListener(this, view));
        goToLeftMenu.setOnClickListener(new FocusPrevLeftAltClickListener(this, view));
        facadeRight.setOnClickListener(new FocusNextRightAltClickListener(this, view));
        goToRightMenu.setOnClickListener(new FocusNextRightClickListener(this, view));
        bindMenuItems(view);
        view.setTag("THIS_IS_MAIN_MENU_CONTAINER");
        menuLayout = (RelativeLayout)view;
        contentFrame = frameLayout;
        return menuLayout;
    }
    
    
    /**
     * Plays the bounce slide-in on the entry for the current activity, with no listener attached.
     * It does nothing when bindMenuItems found no match.
     */
    public final void playActiveIconAnimation() {
        if(activeButton != null) {
            activeButton.bringToFront();
            Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down_menu_icon);
            slide.setInterpolator(new BounceInterpolator(EaseMode.OUT));
            activeButton.startAnimation(slide);
        }
    }
    
    
    /**
     * A null view returns at once. Otherwise every icon is reset first, so only the chosen view
     * ends with its selected background. resetMenuIcons also leaves every label white, including
     * the chosen one.
     */
    public final void selectMenuItem(View v, MenuItemInfo menuItem) {
        if(v != null) {
            resetMenuIcons();
            v.bringToFront();
            v.setBackgroundResource(menuItem.getSelectedBackground());
            Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down_menu_icon);
            slide.setInterpolator(new BounceInterpolator(EaseMode.OUT));
            v.startAnimation(slide);
            slide.setAnimationListener(new LaunchActivityAnimationListener(this, menuItem, v));
            return;
        } else {
            return;
        }
    }

	
}
