/*
 * Click handler that shares an invite message. Fixed text with the current user name inserted near
 * its end is passed to a ShareAction bound to this screen.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

import com.brasanix.android.service.ApiService;

final class ShareInviteClickListener implements android.view.View.OnClickListener {
    private MyFriendsActivity activity;

    ShareInviteClickListener(MyFriendsActivity myFriendsActivity) {
        activity = myFriendsActivity;
    }

    @Override
    public final void onClick(View view) {
        // A service instance is made here only to read getUserName for the message.
        ApiService apiService = new com.brasanix.android.heartbeat.ApiServiceImpl(activity);
        (new com.brasanix.android.ui.callback.action.ShareAction(activity)).share((new StringBuilder("\u6700\u8fd1\u88c5\u4e86\u4e00\u4e2a\u53eb\u201c\u793a\u4f8b\u201d\u7684\u624b\u673a\u8f6f\u4ef6\uff0c\u4e0a\u9762\u6709\u5f88\u591a\u514d\u8d39\u6e38\u620f\u3001\u5c0f\u8bf4\u548c\u8f6f\u4ef6\uff0c\u8fd8\u80fd\u548c\u670b\u53cb\u4e00\u8d77\u804a\u5929\uff0c\u633a\u4e0d\u9519\u7684\u3002\u63a8\u8350\u4f60\u4e5f\u5b89\u88c5\u4e00\u4e2a\uff1a http://wap.sample.example \uff0c\u6211\u5728\u4e0a\u9762\u7684ID\u662f")).append(apiService.getUserName()).append("\uff0c\u8bb0\u5f97\u52a0\u6211\u4e3a\u597d\u53cb\u3002").toString());
    }
}
