/*
 * Implements CacheService for social actions by combining remote calls to the sns action endpoints
 * with local storage in BrasanixDbManager. Each remote method POSTs a parameter map with the fixed
 * sourceId and retries every 15 seconds while HttpClientUtil returns "connection_fail", so it
 * blocks the calling thread until a reply arrives. The local methods read and write the action
 * tables through the database singleton. After a successful send, sendAction also records the
 * action in the sender's outbox and sent private messages. saveMagicActions also preloads an image
 * for each saved action.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;
import android.util.Log;

import com.brasanix.android.service.CacheService;
import com.brasanix.android.parser.ShortcutParser;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;

/**
 * SNS动作相关的远程调用API
 */
public final class SnsActionApi implements CacheService{
	private Context context;
	
	public SnsActionApi(Context context){
		this.context = context;
	}

	@Override
	@SneakyThrows
	public String sendAction(Context context, int userId, int targetUserId, String actionText, int actionId, String targetName) {
		// The context parameter shadows the field, so the request and all database writes here use
		// the caller's context.
		String result = null;
        while (true) {//请求连接失败时一直重试
        	HashMap<String, String> params = new HashMap<String,String>();
            params.put("userId", userId + "");
            params.put("targetId", targetUserId + "");
            params.put("actionId", actionId + "");
            params.put("sourceId", "01000001");
            result = HttpClientUtil.post("http://sns.publisher.example/sns/action/sendAction.do", params, context);
            if(result.equals("connection_fail")){//连接失败，则延时15秒后重新请求
				Thread.sleep(15000);//睡眠15秒
            	continue;
            }
            result = (null == result) ? "{}" : result;
            break;//走到这里说明已经请求成功，跳出无限循环
        }
        // Local records are made only when the result message is "rs_succ"; any other message,
        // including null, is returned without storing anything.
        String msg = ShortcutParser.getResultMessage(result);//解析返回结果，得出请求结果信息
        if (msg != null && msg.equals("rs_succ")) {
        	// data is the target id from the stored user info. It becomes the second argument of
        	// the outbox entry and the profile's birthday below.
        	String data = BrasanixDbManager.getInstance(context).getUserInfo().getTargetId();
            // The placeholders are filled from the sender's view: (#A#) becomes 你 and (#B#)
            // becomes targetName.
            actionText = actionText.replace("(#A#)", "你").replace(
                    "(#B#)", targetName);
            BrasanixDbManager.getInstance(context).addUserMsgSendBox(userId, data, actionText, targetUserId, targetName);
            // UserProfile carries the sent message here: nickname holds the text, position the
            // sender id, signature 我, offset the target id and birthday the stored user's target
            // id.
            UserProfile liteProfile = new UserProfile();
            liteProfile.setNickname(actionText);
            liteProfile.setPosition(userId);
            liteProfile.setSignature("我");
            liteProfile.setOffset(targetUserId);
            liteProfile.setBirthday(BrasanixDbManager.getInstance(context).getUserInfo().getTargetId());
            ItemRemoteSource iSource = new ItemRemoteSource(context);
            iSource.saveSentPrivateMessage(userId, targetUserId, liteProfile);
        }
        return msg;
	}

	@Override
	@SneakyThrows
	public List getBasicActionTypes(int userId, String lastUpdateTime) {
		String result = null;
		while(true){//连接失败时一直重试
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userId+"");
			// Basic types send the last update time as "time", while getMagicActionTypes sends it
			// as "timestamp".
			params.put("time", lastUpdateTime);
			params.put("sourceId", "01000001");
			result = HttpClientUtil.post("http://sns.publisher.example/sns/action/queryActionType.do", params, context);
	        if(result.equals("connection_fail")){//连接失败，则延时15秒后重新请求
				Thread.sleep(15000);//睡眠15秒
	    		continue;
	        }
	        result = (null == result) ? "{}" : result;
	        // Basic replies go through parseShortcutsOnly, while magic replies use parseShortcuts.
	        return ShortcutParser.parseShortcutsOnly(result);
		}
	}

	@Override
	public List loadBasicActions(Context context, int limit) {
		return BrasanixDbManager.getInstance(context).getBasicActions(limit);
	}

	@Override
	public void saveBasicActions(Context context, List list) {
		// A null list is ignored. Each element must be a ThreadInfo, or the cast throws
		// ClassCastException after the earlier items are already stored.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ThreadInfo threadInfo = (ThreadInfo) list.get(i);
				BrasanixDbManager.getInstance(context).addBasicAction(threadInfo);//解析之后的action存入数据库中
			}
		}
	}

	@Override
	@SneakyThrows
	public List getMagicActionTypes(int userId, String lastUpdateTime) {
		String result = null;
		while(true){//连接失败时一直重试
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userId+"");
			params.put("timestamp", lastUpdateTime);
			params.put("sourceId", "01000001");
			result = HttpClientUtil.post("http://sns.publisher.example/sns/action/queryMagicType.do", params, context);
	        if(result.equals("connection_fail")){//连接失败，则延时15秒后重新请求
				Thread.sleep(15000);//睡眠15秒
	    		continue;
	        }
	        result = (null == result) ? "{}" : result;
	        return ShortcutParser.parseShortcuts(result);
		}
	}

	@Override
	public List loadMagicActions(Context context, int limit) {
		return BrasanixDbManager.getInstance(context).getMagicActions(limit); 
	}

	@Override
	public void saveMagicActions(Context context, List list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ThreadInfo threadInfo = (ThreadInfo) list.get(i);
                BrasanixDbManager.getInstance(context).addMagicAction(threadInfo);//解析之后get到的magic存入数据库
                // The update time is overwritten for each item, so after the loop it holds the
                // tags of the last list element.
                BrasanixDbManager.getInstance(context).saveLastMagicActionUpdateTime(threadInfo.getTags());
				// The image key is the timestamp followed by the source, so timestamp 12 with
				// source "ab" gives "12ab", fetched at 320x480. A failed preload is only logged,
				// and the loop moves on to the next item.
				if (false == ImageLoader.preloadImage(String.valueOf(threadInfo.getTimestamp()) + threadInfo.getSource(), "320x480")) {//下载图片并保存
					Log.e("downloadGifError", "downloadGifError");//下载失败打印信息
				}
			}
		}
	}

	@Override
	public ThreadInfo getLatestReceivedAction(Context context, int userId) {
		List localActionList = BrasanixDbManager.getInstance(context).getLocalActions(userId);
		// Only the first row is returned, so which action counts as latest depends on the order
		// getLocalActions gives. Null means none are stored.
		if ((localActionList != null) && (!localActionList.isEmpty())) {
			return (ThreadInfo)localActionList.get(0);
		}
		return null;
	}

	@Override
	public String deleteActions(int userId, String actionIds) throws InterruptedException {
		// Unlike the @SneakyThrows methods, this one declares InterruptedException, so callers
		// must handle an interrupt during the 15-second wait.
		String result = null;
        while (true) {//连接失败后一直重试
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", userId + "");
            // Appending "" leaves actionIds unchanged, except that a null becomes the text "null".
            params.put("ids", actionIds + "");
            params.put("sourceId", "01000001");
            result = HttpClientUtil.post("http://sns.publisher.example/sns/action/deleteAction.do", params, context);
            if ((result.equals("connection_fail"))) {
            	Thread.sleep(15000);
                continue;
            }
            result = (null == result) ? "{}" : result;
            break;
        }
        return ShortcutParser.getResultMessage(result);//解析请求结果信息
	}

	@Override
	public int getReceivedActionCount(Context context, int userId) {
		return BrasanixDbManager.getInstance(context).getUserLocalActionCount(userId);
	}

	@Override
	public String sendFeedback(int userId, String content) throws InterruptedException {
		String result = null;
        while (true) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", userId + "");
            params.put("content", content);
            params.put("sourceId", "01000001");
            result = HttpClientUtil.post("http://sns.publisher.example/sns/action/feedBack.do", params, context);
            if ((result.equals("connection_fail"))) {
            	Thread.sleep(15000);
                continue;
            }
            break;
        }
        result = (null == result) ? "{\"rs\":0}" : result;
        // Only the parsed result message is returned, not the raw reply.
        return ShortcutParser.getResultMessage(result);
	}

	@Override
	public void removeReceivedAction(Context context, int actionId) {
		BrasanixDbManager.getInstance(context).removeUserAction(actionId);
	}

	@Override
	public ThreadInfo getMagicActionById(Context context, int actionId) {
		// Only the first match is returned, and null when the lookup yields nothing.
		List list = BrasanixDbManager.getInstance(context).getMagicActionById(actionId);
		if ((list != null) && (!list.isEmpty())) {
			return (ThreadInfo)list.get(0);
		}
		return null;
	}
}
