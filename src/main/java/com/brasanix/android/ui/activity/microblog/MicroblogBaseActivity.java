/*
 * Base for the microblog activities. It holds a progress bar and loading text for subclasses and
 * builds the slide menu: a MainMenuController creates the menu view for MicroblogBundledActivity
 * inside mainFrame, the view is added to mainFrame, and the controller is returned.
 */
package com.brasanix.android.ui.activity.microblog;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.widget.menu.MainMenuController;

/*
 * Superclass of the microblog screens; attaches the slide menu panel.
 */
public abstract class MicroblogBaseActivity extends BaseActivity {

    protected TextView loadingText;

    protected ProgressBar progressBar;

    @Override
    protected final MainMenuController createSlidePanel() {
        MainMenuController slidePanelController = new MainMenuController();
        slidePanel = slidePanelController.createMenu(this,
                MicroblogBundledActivity.class, mainFrame);
        mainFrame.addView(slidePanel);
        return slidePanelController;
    }

}
