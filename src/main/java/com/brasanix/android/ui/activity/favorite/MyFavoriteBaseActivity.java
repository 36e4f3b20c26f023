/*
 * Shared base for the favourite screens. It exposes the wait tip and progress bar that the handler
 * and runnables change, installs the main slide menu, and can show a no-data message from any
 * thread by posting to the UI handler.
 */
package com.brasanix.android.ui.activity.favorite;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.widget.menu.MainMenuController;

public abstract class MyFavoriteBaseActivity extends BaseActivity {
	
	public ProgressBar progressBar;
    public TextView tipView;

    @Override
    protected final MainMenuController createSlidePanel() {
        MainMenuController menu = new MainMenuController();
        // The panel is assigned to slidePanel and added to mainFrame before the controller is
        // returned.
        slidePanel = menu.createMenu(this, MyFavoriteBundledListActivity.class, mainFrame);
        mainFrame.addView(slidePanel);
        return menu;
    }

    public final void showNoDataDelayed() {
        // Posting to getUiHandler moves the text change onto the handler's thread, since the fetch
        // threads call this. The runnable runs 100 ms later.
        getUiHandler().postDelayed(new NoDataRunnable(this), 100L);
    }

}
