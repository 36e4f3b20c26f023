/*
 * Shares a message by SMS. onMessage opens an SMS composer from an smsto: URI and fills sms_body
 * with the message, a download note and the current user name from ApiServiceImpl.
 */
package com.brasanix.android.ui.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.MessageCallback;

public final class SmsShareCallback implements MessageCallback
{
    private Context context;
    
    public SmsShareCallback(Context ctx) {
        this.context = ctx;
    }
    
    @Override
    public final void onMessage(String msg) {
    	final ApiService snsApiClient = new ApiServiceImpl(context);
    	
    	// No number follows smsto:, so the recipient is chosen in the composer.
    	final Uri uri = Uri.parse("smsto:");
      	final Intent it = new Intent(Intent.ACTION_SENDTO, uri);
      	it.putExtra("sms_body", "一特有趣的段子：“" + msg + "”，在一个手机软件上发现的，推荐你也下载安装一个，挺不错的，下载地址： http://wap.app-download.example ，我在上面的ID是" + snsApiClient.getUserName() + "，记得加我为好友。" );
      	context.startActivity(it);
    }
}
