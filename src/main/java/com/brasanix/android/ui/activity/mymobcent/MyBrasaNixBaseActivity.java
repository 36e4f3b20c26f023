/*
 * Base for the personal-area screens that builds the slide menu, passing the settings activity
 * class, adds the panel to mainFrame and returns the controller.
 */
package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.widget.menu.MainMenuController;

public abstract class MyBrasaNixBaseActivity extends BaseActivity {

    @Override
    protected final MainMenuController createSlidePanel() {
        MainMenuController controller = new MainMenuController();
        slidePanel = controller.createMenu(this,MyBrasaNixSettingsActivity.class, mainFrame);
        mainFrame.addView(slidePanel);
        return controller;
    }
}
