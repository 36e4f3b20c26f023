package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.api.FeedApi;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.service.ContentService;
import com.brasanix.android.parser.ActivityMessageParser;
import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SnsApiClient implements ContentService{
	private Context context;

	public SnsApiClient(Context context) {
		this.context = context;
	}

	@Override
	public final int getUnreadCount(final Context context, int userId) {
		return BrasanixDbManager.getInstance(context).getUnreadPrivateMsgCount(userId);
	}

	@Override
	public final String forwardStatus(int userId, int i) {
		try {
			// Retry every 15 seconds until the server can be reached
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(i));
				map.put("sourceId", "YOUR_SOURCE_ID");
				String entity = HttpClientUtil.post("http://sns.example/sns/action/forward.do", map, context);
				if (!entity.equals("connection_fail")) {
					return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final String publishStatus(final int userId, final String key) throws InterruptedException {
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("content", key);
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/speak.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}
	
	@Override
	public final String publishStatusToUser(final int userId, final String key, final int type) throws InterruptedException {
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("content", key);
			map.put("targetId", String.valueOf(type));
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/speakTo.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}
	
	@Override
	public final String replyToStatus(final int userId, final String key, final int type, final int page) throws InterruptedException {
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("content", key);
			map.put("targetId", String.valueOf(type));
			map.put("rootId", String.valueOf(page));
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/replyTo.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}

	@Override
	public final String sendMessage(final int resid, final String resource,
			final int restype, String resname, final int type, Context context) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(resid));
				map.put("content", resource);
				map.put("targetId", String.valueOf(restype));
				map.put("sourceId", "YOUR_SOURCE_ID");
				if (type > 0) {
					map.put("actionId", String.valueOf(type));
				}
				entity = HttpClientUtil.post("http://sns.example/sns/action/sendMsg.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			String result = ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			if (result != null && result.equals("rs_succ")) {
				String typeId = BrasanixDbManager.getInstance(context).getUserInfo().getTargetId();
				String tt = resource.replace("(#A#)", "你").replace("(#B#)", resname);
				BrasanixDbManager.getInstance(context).addUserMsgSendBox(resid, typeId, tt, restype, resname);
				
				UserProfile da = new UserProfile();
				da.setNickname(tt);
				da.setPosition(resid);
				da.setSignature("我");
				da.setOffset(restype);
				da.setBirthday(BrasanixDbManager.getInstance(context).getUserInfo().getTargetId());
				
				new ItemRemoteSource(context).saveSentPrivateMessage(resid, restype, da);
			}
			return result;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final List getLocalEvents(int type, int page , int limit) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(type));
				map.put("page", String.valueOf(page));
				map.put("pageSize", String.valueOf(limit));
				map.put("sourceId", "YOUR_SOURCE_ID");
				entity = HttpClientUtil.post("http://sns.example/sns/action/queryLocalFeed.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List list = ActivityMessageParser.parseNotices(entity == null ? "{}" : entity, page, null);
			// Append a "load more" item while further pages remain
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (page - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(page);
					list.add(dynamicActivity1);
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final List getStatusReplies(int userId, int type, int page, int limit) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(type));
				map.put("page", String.valueOf(page));
				map.put("pageSize", String.valueOf(limit));
				map.put("sourceId", "YOUR_SOURCE_ID");
				entity = HttpClientUtil.post("http://sns.example/sns/action/reply.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, page, null);
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (page - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(page);
					list.add(dynamicActivity1);
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final List getReceivedMessages(Context context, int type, int page, int limit) {
		List list = BrasanixDbManager.getInstance(context).getUserPrivateMsgs(type, page, limit);
		for (int i = 0; i < list.size(); i++) {
			UserProfile msg = (UserProfile) list.get(i);
			if (msg.getHeight() == 1)  {
				BrasanixDbManager.getInstance(context).updateUserPrivateMsgRead(msg);
			}
		}
		if (list != null && list.size() > 0) {
			int total = ((UserProfile) list.get(0)).getPage();
			if (total > list.size() + (page - 1) * limit && total > limit) {
				UserProfile dynamicActivity1 = new UserProfile();
				dynamicActivity1.setChecked(true);
				dynamicActivity1.setMode(page);
				list.add(dynamicActivity1);
			}
		}
		return list;
	}

	@Override
	public final List getUserStatuses(Context context, int type, int targetId, int page, int limit, boolean useCache, boolean needUpdate) {
		try {
			List list = null;
			if (useCache) {
				list = StatusDatabase.getInstance(context).loadMyStatus(type, page, limit);
			}
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(type));
					map.put("targetId", String.valueOf(targetId));
					map.put("page", String.valueOf(page));
					map.put("pageSize", String.valueOf(limit));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/queryMy.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, page, null);
				if (needUpdate) {
					List list2 = new ArrayList();
					list2.addAll(list);
					new MyStatusCacheWriter(this, context, type, list2).start();
				}
				useCache = false;
			}
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (page - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(page);
					dynamicActivity1.setSelected(useCache);
					list.add(dynamicActivity1);
				} else if (useCache && page>1) {
					if (needUpdate) {
						StatusDatabase db = StatusDatabase.getInstance(context);
						UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(1));
						dynamicActivity1.setPage(total);
						dynamicActivity1.setMode(page);
						list.add(dynamicActivity1);
					}
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final List getFriendStatuses(Context context, int type, int userId, int count, boolean useCache) {
		try {
			List list = null;
			if (useCache) {
				list = StatusDatabase.getInstance(context).loadFriendStatus(type, userId, count);
			} 
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(type));
					map.put("page", String.valueOf(userId));
					map.put("pageSize", String.valueOf(count));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/qs.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, userId, null);
				List list2 = new ArrayList();
				list2.addAll(list);
				new FriendStatusCacheWriter(this, context, type, list2).start();
				useCache = false;
			}
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (userId - 1) * count && total > count) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(userId);
					dynamicActivity1.setSelected(useCache);
					list.add(dynamicActivity1);
				} else if (useCache && userId>1) {
					StatusDatabase db = StatusDatabase.getInstance(context);
					UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(3));
					dynamicActivity1.setPage(total);
					dynamicActivity1.setMode(userId);
					list.add(dynamicActivity1);
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final String addFavoriteStatus(int userId, int type) {
		try {
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(type));
				map.put("sourceId", "YOUR_SOURCE_ID");
				String entity = HttpClientUtil.post("http://sns.example/sns/action/markTalk.do", map, context);
				if (!entity.equals("connection_fail")) {
					return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final String updateMood(final int userId, final String mood) throws InterruptedException {
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("mood", mood);
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/modifyMood.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}

	@Override
	public final List getUserEvents(int type, int userId, int count, int limit) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(type));
				map.put("targetId", String.valueOf(userId));
				map.put("page", String.valueOf(count));
				map.put("pageSize", String.valueOf(limit));
				map.put("sourceId", "YOUR_SOURCE_ID");
				entity = HttpClientUtil.post("http://sns.example/sns/action/queryHisFeed.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List list = ActivityMessageParser.parseNotices(entity == null ? "{}" : entity, count, null);
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (count - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(count);
					list.add(dynamicActivity1);
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final List getUnreadMessages(Context context, int type) {
		return BrasanixDbManager.getInstance(context).getUnreadPrivateMsgs(type);
	}

	@Override
	public final List getSentMessages(Context context, int type,int page, int limit) {
		List list = BrasanixDbManager.getInstance(context).getUserPrivateMsgSendBoxList(type, page, limit);
		if (list != null && list.size() > 0) {
			int total = ((UserProfile) list.get(0)).getPage();
			if (total > list.size() + (page - 1) * limit && total > limit) {
				UserProfile dynamicActivity1 = new UserProfile();
				dynamicActivity1.setChecked(true);
				dynamicActivity1.setMode(page);
				list.add(dynamicActivity1);
			}
		}
		return list;
	}

	@Override
	public final List getRepliesToMe(Context context, int line, int id, int count, boolean useCache) {
		try {
			List list = null;
			if (useCache) {
				list = StatusDatabase.getInstance(context).loadAtMeStatus(line, id, count);
			} 
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(line));
					map.put("page", String.valueOf(id));
					map.put("pageSize", String.valueOf(count));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/queryReply.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, id, null);
				List list2 = new ArrayList();
				list2.addAll(list);
				new AtMeStatusCacheWriter(this, context, line, list2).start();
				useCache = false;
			}
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (id - 1) * count && total > count) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(id);
					dynamicActivity1.setSelected(useCache);
					list.add(dynamicActivity1);
				} else if (useCache && id>1) {
					StatusDatabase db = StatusDatabase.getInstance(context);
					UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(2));
					dynamicActivity1.setPage(total);
					dynamicActivity1.setMode(id);
					list.add(dynamicActivity1);
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final String removeFavoriteStatus(int userId, int sourceId) {
		try {
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(sourceId));
				map.put("sourceId", "YOUR_SOURCE_ID");
				String entity = HttpClientUtil.post("http://sns.example/sns/action/delMarkTalk.do", map, context);
				if (!entity.equals("connection_fail")) {
					return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final String deleteMessages(int sourceId, String idString) throws InterruptedException {
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(sourceId));
			map.put("ids", String.valueOf(idString));
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/deleteMsg.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}
	
	@Override
	public final List getFriendEvents(Context context, int userId, int page, int limit, boolean useCache) {
		List list = null;
		if (useCache) {
			list = StatusDatabase.getInstance(context).loadFriendEvents(userId, page, limit);
		}
		if (list == null || list.isEmpty() || !useCache) {
			if (page == 1) {
				StatusDatabase.getInstance(context).clearFriendEvents(userId);
			}
			String entity2 = FeedApi.getFriendFeed(userId, page, limit, context);
			list = ActivityMessageParser.parseNotices(entity2, page, null);
			List list2 = new ArrayList();
			list2.addAll(list);
			new FriendEventCacheWriter(this, context, userId, list2).start();
			useCache = false;
		}
		if (list != null && list.size() > 0) {
			int total = ((UserProfile) list.get(0)).getPage();
			if (total > list.size() + (page - 1) * limit && total > limit) {
				UserProfile dynamicActivity1 = new UserProfile();
				dynamicActivity1.setChecked(true);
				dynamicActivity1.setMode(page);
				dynamicActivity1.setSelected(useCache);
				list.add(dynamicActivity1);
			} else if (useCache && page>1) {
				StatusDatabase db = StatusDatabase.getInstance(context);
				UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(5));
				dynamicActivity1.setPage(total);
				dynamicActivity1.setMode(page);
				list.add(dynamicActivity1);
			}
		}
		return list;
	}

	@Override
	public final List getPublicEvents(Context context, int line, int id, int count, boolean useCache) {
		List list = null;
		if (useCache) {
			list = StatusDatabase.getInstance(context).loadHallEvents(line, id, count);
		}
		if (list == null || list.isEmpty() || !useCache) {
			if (id == 1) {
				StatusDatabase.getInstance(context).clearHallEvents(line);
			}
			String entity2 = FeedApi.getPublicFeed(line, id, count, context);
			list = ActivityMessageParser.parseNotices(entity2, id, null);
			List list2 = new ArrayList();
			list2.addAll(list);
			new HallEventCacheWriter(this, context, line, list2).start();
			useCache = false;
		}
		if (list != null && list.size() > 0) {
			int total = ((UserProfile) list.get(0)).getPage();
			if (total > list.size() + (id - 1) * count && total > count) {
				UserProfile dynamicActivity1 = new UserProfile();
				dynamicActivity1.setChecked(true);
				dynamicActivity1.setMode(id);
				dynamicActivity1.setSelected(useCache);
				list.add(dynamicActivity1);
			} else if (useCache && id>1) {
				StatusDatabase db = StatusDatabase.getInstance(context);
				UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(6));
				dynamicActivity1.setPage(total);
				dynamicActivity1.setMode(id);
				list.add(dynamicActivity1);
			}
		}
		return list;
	}

	@Override
	public final List getPublicStatuses(Context context, int id, int page, int limit, boolean useCache) {
		try {
			List list = null;
			if (useCache) {
				list = StatusDatabase.getInstance(context).loadHallStatus(id, page, limit);
			}
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(id));
					map.put("page", String.valueOf(page));
					map.put("pageSize", String.valueOf(limit));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/queryPublicTalk.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, page, null);
				List list2 = new ArrayList();
				list2.addAll(list);
				new HallStatusCacheWriter(this, context, id, list2).start();
				useCache = false;
			}
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (page - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(page);
					dynamicActivity1.setSelected(useCache);
					list.add(dynamicActivity1);
				} else if (useCache && page>1) {
					StatusDatabase db = StatusDatabase.getInstance(context);
					UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(4));
					dynamicActivity1.setPage(total);
					dynamicActivity1.setMode(page);
					list.add(dynamicActivity1);
				}
			}
			return list;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
