package com.brasanix.android.ui.activity.friend;

import android.os.Handler;
import android.os.Message;

final class MyFriendsHandler extends Handler {
    private MyFriendsActivity activity;

    MyFriendsHandler(MyFriendsActivity myFriendsActivity) {
        activity = myFriendsActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if(message.what == 1 || message.what == 5)
            MyFriendsActivity.onRefreshRequested(activity);
        else
        if(message.what == 2)
            MyFriendsActivity.showLoadingFooter(activity);
        else
        if(message.what == 3)
            MyFriendsActivity.showList(activity);
        else
        if(message.what == 4)
            MyFriendsActivity.showLoadMoreSpinner(activity);
        else
        if(message.what == 6)
            MyFriendsActivity.hideLoadMoreSpinner(activity);
        else
        if(message.what == 7)
            MyFriendsActivity.showRetryButton(activity);
        else
        if(message.what == 8)
            MyFriendsActivity.hideRetryButton(activity);
        else
        if(message.what == 9)
            MyFriendsActivity.showBusyIndicator(activity);
        else
        if(message.what == 10)
            MyFriendsActivity.hideBusyIndicator(activity);
        else
        if(message.what == 11)
            MyFriendsActivity.showNoDataHint(activity);
        else
        if(message.what == 12)
            MyFriendsActivity.hideNoDataHint(activity);
    }
}
