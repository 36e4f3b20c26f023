/*
 * Builds a recommendation text from the detail item's name and address plus the user's id, and
 * hands it to ShareAction to share.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.action.ShareAction;

final class ShareClickListener implements OnClickListener {

	private LBSLifeDetailActivity activity;
	
	ShareClickListener(LBSLifeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
    	ApiService service = new ApiServiceImpl(activity);
    	
    	// The order of the appends fixes the text: a greeting, the name, an address label and the
    	// address, a download note, the user id and a closing line.
    	StringBuffer stringBuffer = new StringBuffer();
    	stringBuffer.append("给你推荐一个好地方《");
    	stringBuffer.append(activity.lifeDetailInfo.getName());
    	stringBuffer.append("》，地点：");
    	stringBuffer.append(activity.lifeDetailInfo.getAddress());
    	stringBuffer.append("，用这个手机软件查看, 我已经装了,下载安装地址: http://wap.download.example ，我的ID是");
    	stringBuffer.append(service.getUserId());
    	stringBuffer.append("，记得安装后加我为好友。");

    	new ShareAction(activity).share(stringBuffer.toString());
	}
}
