/*
 * Keeps three tabs (messages, basic settings and download history) in step with a selected code,
 * painting each icon and label lit or unlit and optionally posting a SlideInIconTask for the
 * chosen icon. bind must be called first. It saves the activity and handler, finds nine views by
 * id, and gives every container, icon and label a MyBrasaNixTabTouchListener with its tab code,
 * plus an ActivityStartClickListener on each icon. It then paints the starting state. On a touch
 * release, that listener writes selectedTab and calls refreshSelection(true).
 */
package com.brasanix.android.ui.widget.menu;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadHistoryActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixPrivateMsgsActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixSettingsActivity;

/**
 * My Brasanix tab host with icon highlighting.
 */
public final class MyBrasaNixTabs {
    /**
     * refreshSelection uses the activity to resolve colour resources, so bind must set it before
     * any repaint.
     */
    Activity activity;
    /**
     * Only clickIconDelayed posts to this handler.
     */
    private Handler handler;
    /**
     * Tab code: 101 messages, 102 basic settings, 103 download history; any other value leaves all
     * three tabs unlit. MyBrasaNixTabTouchListener writes it directly, and it must be non-null
     * before refreshSelection runs.
     */
    Integer selectedTab;

    // ui
    private RelativeLayout myMsgContainer;
    private RelativeLayout basicSettingContainer;
    private RelativeLayout downloadHistoryContainer;
    private ImageView myMsgImage;
    private ImageView basicSettingImage;
    private ImageView downloadHistoryImage;
    private TextView myMsgText;
    private TextView basicSettingText;
    private TextView downloadHistoryText;

    /**
     * A null image posts nothing. Otherwise the SlideInIconTask gets this host, the image and the
     * flag, and runs on the handler after 50 ms.
     */
    private void clickIconDelayed(ImageView image, boolean shouldPerformClick) {
        if (image != null) {
            handler.postDelayed(new SlideInIconTask(this, image, shouldPerformClick), 50L);
        }
    }

    /**
     * All tabs are reset first so the previously lit tab does not stay lit. For example, after a
     * touch on downloadHistoryText, selectedTab is 103. Messages and settings keep their _n
     * drawables and white text, download history gets sns_sub2_14_h and main_menu_touch text, and
     * a SlideInIconTask with true is posted for downloadHistoryImage.
     */
    final void refreshSelection(boolean shouldRunClick) {
        myMsgImage.setBackgroundResource(R.drawable.sns_sub2_6_n);
        myMsgText.setTextColor(activity.getResources().getColor(R.color.white));
        basicSettingImage.setBackgroundResource(R.drawable.sns_sub2_13_n);
        basicSettingText.setTextColor(activity.getResources().getColor(R.color.white));
        downloadHistoryImage.setBackgroundResource(R.drawable.sns_sub2_14_n);
        downloadHistoryText.setTextColor(activity.getResources().getColor(R.color.white));


        // These codes must match the ones handed to MyBrasaNixTabTouchListener in bind.
        if (selectedTab.intValue() == 101) {
            myMsgImage.setBackgroundResource(R.drawable.sns_sub2_6_h);
            myMsgText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            clickIconDelayed(myMsgImage, shouldRunClick);
        } else if (selectedTab.intValue() == 102) {
            basicSettingImage.setBackgroundResource(R.drawable.sns_sub2_13_h);
            basicSettingText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            clickIconDelayed(basicSettingImage, shouldRunClick);
        } else if (selectedTab.intValue() == 103) {
            downloadHistoryImage.setBackgroundResource(R.drawable.sns_sub2_14_h);
            downloadHistoryText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
            clickIconDelayed(downloadHistoryImage, shouldRunClick);
        }
    }

    /**
     * The layout holding these nine ids must already be the activity's content, because the
     * findViewById results are used without checks. The int selectedTab is boxed here, which keeps
     * the field non-null.
     */
    public final void bind(Activity activity, Handler handler, int selectedTab) {
        this.activity = activity;
        this.handler = handler;
        this.selectedTab = selectedTab;

        myMsgContainer = (RelativeLayout) this.activity.findViewById(R.id.myMsgContainer);
        basicSettingContainer = (RelativeLayout) this.activity.findViewById(R.id.basicSettingContainer);
        downloadHistoryContainer = (RelativeLayout) this.activity.findViewById(R.id.downloadHistoryContainer);
        myMsgImage = (ImageView) this.activity.findViewById(R.id.myMsgImg);
        basicSettingImage = (ImageView) this.activity.findViewById(R.id.basicSettingImg);
        downloadHistoryImage = (ImageView) this.activity.findViewById(R.id.downloadHistoryImg);
        myMsgText = (TextView) this.activity.findViewById(R.id.myMsgText);
        basicSettingText = (TextView) this.activity.findViewById(R.id.basicSettingText);
        downloadHistoryText = (TextView) this.activity.findViewById(R.id.downloadHistoryText);

        // All three views of a tab carry the same code, so a touch anywhere on the tab selects it.
        myMsgContainer.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 101));
        myMsgImage.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 101));
        myMsgText.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 101));
        // Only the image opens an activity. Here 101 opens MyBrasaNixPrivateMsgsActivity, 102
        // MyBrasaNixSettingsActivity and 103 MyBrasaNixDownloadHistoryActivity.
        myMsgImage.setOnClickListener(new ActivityStartClickListener(this, MyBrasaNixPrivateMsgsActivity.class));

        basicSettingContainer.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 102));
        basicSettingImage.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 102));
        basicSettingText.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 102));
        basicSettingImage.setOnClickListener(new ActivityStartClickListener(this, MyBrasaNixSettingsActivity.class));

        downloadHistoryContainer.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 103));
        downloadHistoryImage.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 103));
        downloadHistoryText.setOnTouchListener(new MyBrasaNixTabTouchListener(this, 103));
        downloadHistoryImage.setOnClickListener(new ActivityStartClickListener(this, MyBrasaNixDownloadHistoryActivity.class));

        // Passing false hands shouldPerformClick as false to the posted SlideInIconTask, so the
        // first paint does not ask for a click.
        refreshSelection(false);
    }
}
