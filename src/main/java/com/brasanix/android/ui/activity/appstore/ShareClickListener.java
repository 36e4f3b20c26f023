/*
 * Builds an invitation message for the shown app and passes it to ShareAction. The message wording
 * is chosen by app category and includes the app title and the user's account name.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.action.ShareAction;

final class ShareClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    ShareClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        // The stored account name is placed in the text as the user's ID for friends to add.
        String str1 = new ApiServiceImpl(this.owner.activity)
                .getUserName();
        // If getRating() matches none of the three TYPE constants, an empty string is shared.
        String str2 = "";
        // The category is read from appInfo.getRating(); each branch differs only in the sentence
        // that wraps the title.
        if (this.owner.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_GAME
                .intValue())
            str2 = "发现一个好玩而且免费的游戏《"
                    + this.owner.activity.appInfo.getTitle()
                    + "》，我刚玩了，很不错的,可以从这个手机软件上去下载： "
                    + "http://wap.example "
                    + "，安装后记得加我为好友，我的ID是"
                    + str1 + "，咱们能免费发短信和图片了。";
        else if (this.owner.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_NOVEL
                .intValue())
            str2 = "发现一本很不错而且免费的小说《"
                    + this.owner.activity.appInfo.getTitle()
                    + "》，可以从这个网站上下载“摩锐阅读”： "
                    + "http://wap.example "
                    + "，安装后记得加我为好友，我的ID是"
                    + str1 + "，咱们能免费发短信和图片了。";
        else if (this.owner.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_SOFTWARE
                .intValue())
            str2 = "发现一个很不错的手机软件《"
                    + this.owner.activity.appInfo.getTitle()
                    + "》，我刚安装了。可以从这个手机软件上去下载： "
                    + "http://wap.example "
                    + "，安装后记得加我为好友，我的ID是"
                    + str1 + "，咱们能免费发短信和图片了。";
        // A new ShareAction is built on each tap; it receives the finished text only.
        new ShareAction(this.owner.activity).share(str2);
    }
}
