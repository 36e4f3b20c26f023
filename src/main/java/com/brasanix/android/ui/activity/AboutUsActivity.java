package com.brasanix.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.widget.menu.MainMenuController;

/**
 * About screen. It reuses the base layout wiring and shows the version name from string resources.
 */
public class AboutUsActivity extends BaseActivity {

    /** Created on the main thread, so what the base class posts runs on the UI thread. */
    private Handler handler = new Handler();

    @Override
    protected final MainMenuController createSlidePanel() {
        MainMenuController mainMenu = new MainMenuController();
        // This menu is built against BrasaNixHomeActivity, while the base version passes
        // this.getClass().
        slidePanel = mainMenu.createMenu(this,com.brasanix.android.ui.activity.BrasaNixHomeActivity.class, mainFrame);
        this.mainFrame.addView(slidePanel);
        return mainMenu;
    }

    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.brasanix_about_us);
        // Must follow setContentView, because initViews looks up views in the layout just set. Tab
        // 0 goes to the toolbar listeners.
        initViews(0);
        TextView aboutUsVersion = (TextView)this.findViewById(R.id.aboutUsVersion);
        String versionName = "版本号："+this.getResources().getString(R.string.app_version);
        aboutUsVersion.setText(versionName);
    }

}
