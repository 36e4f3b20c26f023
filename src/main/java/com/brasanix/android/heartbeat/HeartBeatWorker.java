package com.brasanix.android.heartbeat;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.brasanix.android.service.CountLoader;
import com.brasanix.android.parser.MessageParser;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.ui.activity.model.PageData;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.android.util.VibrateUtil;

import java.util.HashMap;

public final class HeartBeatWorker implements CountLoader {

	@Override
	public final int loadCount(Context context, int userId, boolean isActive)
		throws InterruptedException {
	
		String jsonStr = null;
		// Retry every 15 seconds until the server is reachable
		while (true) {			
			HashMap<String, String> pairs = new HashMap<String, String>();
			pairs.put("userId", new StringBuilder(String.valueOf(userId)).toString());		
			pairs.put("ua", DeviceInfo.getUserAgent());
			pairs.put("platType", "1");
			pairs.put("version", Build.VERSION.SDK);
			pairs.put("isActive", isActive ? "true" : "false");
			pairs.put("sourceId", "01000001");
			jsonStr = HttpClientUtil.doRequest("http://sns.example/sns/action/heartBeat.do", pairs, context);
			
			if (!jsonStr.equals("connection_fail"))
				break;
			
			Thread.sleep(15000L);
		}
		
		if (jsonStr == null) {
			jsonStr = "{}";
		}
		
		// Parse json
		PageData pageResult = MessageParser.parse(jsonStr);
		
		if (pageResult != null){
			if (pageResult.getHeartBeatInterval() > 0){
				HeartBeatOSService.heartBeatInterval = pageResult.getHeartBeatInterval();
			}
			
			Log.i("HeatBeatMsg", "Msg count" + pageResult.getMessages().size());
			
			boolean playRing = false;
			if (pageResult.getMessages() != null && !pageResult.getMessages().isEmpty()){
				// Save messages
				BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
				String messageIds = dbManager.saveMessages(userId, pageResult.getMessages());
				new ItemRemoteSource(context).saveMessages(userId, pageResult.getMessages());
				SnsApiClient redApiClient = new SnsApiClient(context);
				String rs = redApiClient.removeMessages(userId, messageIds);
				
				if (rs != null && rs.equals("rs_succ")){
					Log.i("Remove remote msg", "Remove remote msg succ");
				}
				playRing = true;
			}
			
			// Save actions
			Log.i("HeatBeatMsg", "Action count" + pageResult.getActions().size());
			if (pageResult.getActions() != null && !pageResult.getActions().isEmpty()){
				BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
				String actionIds = dbManager.saveActions(userId, pageResult.getActions());
				SnsActionApi redActionApiClient = new SnsActionApi(context);
				String rs = redActionApiClient.removeActions(userId, actionIds);
				if (rs != null && rs.equals("rs_succ")){
					Log.i("Remove remote actions", "Remove remote actions succ");
				}
				playRing = true;
			}
			
			if (playRing){
				new SoundPlayer().play(context);
				VibrateUtil.vibrate(context);
			}
		}
		
		return pageResult.getCount();
	}
	
}
