/*
 * Posts a heartbeat for a user and keeps retrying every 15 seconds while the reply is the
 * connection-failure marker, then parses the reply into a PageData. A positive total replaces the
 * heartbeat interval held on HeartBeatOSService. Returned items are stored locally as private
 * messages and images as actions, and the stored ids are then sent for remote deletion. If either
 * list is stored, a sound and a vibration follow, and the parsed page size is returned.
 */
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
	public final int sendHeartBeat(Context context, int userId, boolean isActive)
		throws InterruptedException {
	
		String jsonStr = null;
		// Retry every 15 seconds until the server is reachable
		while (true) {			
			// The parameter map is rebuilt on every attempt, with userId sent as its decimal
			// string.
			HashMap<String, String> pairs = new HashMap<String, String>();
			pairs.put("userId", new StringBuilder(String.valueOf(userId)).toString());		
			pairs.put("ua", DeviceInfo.getUserAgent());
			pairs.put("platType", "1");
			pairs.put("version", Build.VERSION.SDK);
			pairs.put("isActive", isActive ? "true" : "false");
			pairs.put("sourceId", "01000001");
			jsonStr = HttpClientUtil.post("http://sns.example/sns/action/heartBeat.do", pairs, context);
			
			if (!jsonStr.equals("connection_fail"))
				break;
			
			// An interrupt during the sleep throws InterruptedException out of the method, which
			// is the only exit from the loop other than a reply that is not the failure marker.
			Thread.sleep(15000L);
		}
		
		if (jsonStr == null) {
			jsonStr = "{}";
		}
		
		// Parse json
		PageData pageResult = MessageParser.parseMessageResult(jsonStr);
		
		if (pageResult != null){
			if (pageResult.getTotal() > 0){
				// The total is read as seconds, so a total of 30 sets 30000 ms; a zero or negative
				// total keeps the previous interval.
				HeartBeatOSService.heartBeatIntervalMs = pageResult.getTotal() * 1000L;
			}
			
			Log.i("HeatBeatMsg", "Msg count" + pageResult.getItems().size());
			
			boolean playRing = false;
			if (pageResult.getItems() != null && !pageResult.getItems().isEmpty()){
				// Save messages
				BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
				// The remote delete uses the id string returned by this local insert, so messages
				// are removed remotely only after they are stored.
				String messageIds = dbManager.addUserPrivateMsgList(userId, pageResult.getItems());
				new ItemRemoteSource(context).saveReceivedPrivateMessages(userId, pageResult.getItems());
				SnsApiClient redApiClient = new SnsApiClient(context);
				String rs = redApiClient.deleteMessages(userId, messageIds);
				
				if (rs != null && rs.equals("rs_succ")){
					Log.i("Remove remote msg", "Remove remote msg succ");
				}
				// The ring is requested whether or not the remote delete succeeded.
				playRing = true;
			}
			
			// Save actions
			Log.i("HeatBeatMsg", "Action count" + pageResult.getImages().size());
			if (pageResult.getImages() != null && !pageResult.getImages().isEmpty()){
				BrasanixDbManager dbManager = BrasanixDbManager.getInstance(context);
				String actionIds = dbManager.addUserActionList(userId, pageResult.getImages());
				SnsActionApi redActionApiClient = new SnsActionApi(context);
				String rs = redActionApiClient.deleteActions(userId, actionIds);
				if (rs != null && rs.equals("rs_succ")){
					Log.i("Remove remote actions", "Remove remote actions succ");
				}
				playRing = true;
			}
			
			// Plays once even when both messages and actions arrived.
			if (playRing){
				new SoundPlayer().initialize(context);
				VibrateUtil.vibrate2(context);
			}
		}
		
		return pageResult.getPageSize();
	}
	
}
