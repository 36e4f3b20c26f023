/*
 * Implements ContentService by posting form parameters to fixed HTTP endpoints through
 * HttpClientUtil and turning each reply into a result string or a list of UserProfile items with
 * ActivityMessageParser. Every post loop sends again after a 15 second sleep while the reply
 * equals "connection_fail", so a call can block its thread for a long time. Private message
 * queries read only the local BrasanixDbManager tables. Most feed queries first try a
 * StatusDatabase cache, fall back to the network, and start a writer thread with a copy of the
 * fetched page. Paged lists get an extra marker item appended when more rows remain.
 */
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

/**
 * Holds no per-call state apart from the Context, so one instance can serve many requests. Methods
 * that do not declare InterruptedException turn it into an unchecked throw through sneakyThrow.
 */
public final class SnsApiClient implements ContentService{
	/**
	 * Used by every post made outside sendMessage, and passed to the cache writer threads as their
	 * owner. In sendMessage a parameter with the same name hides this field.
	 */
	private Context context;

	public SnsApiClient(Context context) {
		this.context = context;
	}

	@Override
	public final int getUnreadCount(final Context context, int userId) {
		// Answered from the local database alone, without contacting the server.
		return BrasanixDbManager.getInstance(context).getUnreadPrivateMsgCount(userId);
	}

	@Override
	public final String forwardStatus(int userId, int statusId) {
		try {
			// Retry every 15 seconds until the server can be reached
			while (true) {
				// The parameter map is built again on each attempt. Every request sends the same
				// fixed sourceId.
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(statusId));
				map.put("sourceId", "YOUR_SOURCE_ID");
				String entity = HttpClientUtil.post("http://sns.example/sns/action/forward.do", map, context);
				// Only the exact "connection_fail" reply causes another attempt. Any other reply,
				// including an error payload, is parsed and returned.
				if (!entity.equals("connection_fail")) {
					return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			// The throw keyword here lets the compiler see that the method ends. sneakyThrow
			// itself never returns.
			throw sneakyThrow(e);
		}
	}

	@Override
	public final String publishStatus(final int userId, final String content) throws InterruptedException {
		// This method declares InterruptedException, so an interrupt during the sleep reaches the
		// caller unchanged.
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("content", content);
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/speak.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}
	
	@Override
	public final String publishStatusToUser(final int userId, final String content, final int targetUserId) throws InterruptedException {
		// Follows the same retry-and-parse loop as publishStatus, and adds the recipient as
		// targetId.
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("content", content);
			map.put("targetId", String.valueOf(targetUserId));
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/speakTo.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}
	
	@Override
	public final String replyToStatus(final int userId, final String content, final int statusId, final int rootStatusId) throws InterruptedException {
		// The reply names both the status it answers (targetId) and the root of the thread
		// (rootId).
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			map.put("content", content);
			map.put("targetId", String.valueOf(statusId));
			map.put("rootId", String.valueOf(rootStatusId));
			map.put("sourceId", "YOUR_SOURCE_ID");
			String entity = HttpClientUtil.post("http://sns.example/sns/action/replyTo.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}

	@Override
	public final String sendMessage(final int userId, final String content,
			final int targetUserId, String targetName, final int actionId, Context context) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("content", content);
				map.put("targetId", String.valueOf(targetUserId));
				map.put("sourceId", "YOUR_SOURCE_ID");
				// actionId is sent only when it is positive. A value of zero or below leaves the
				// parameter out.
				if (actionId > 0) {
					map.put("actionId", String.valueOf(actionId));
				}
				entity = HttpClientUtil.post("http://sns.example/sns/action/sendMsg.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			// Reached only after a reply other than "connection_fail", so entity holds the
			// server's answer.
			String result = ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			// The local send box and the remote sent record are written only when the parser
			// returns "rs_succ". Any other result is returned with nothing stored.
			if (result != null && result.equals("rs_succ")) {
				String typeId = BrasanixDbManager.getInstance(context).getUserInfo().getTargetId();
				// The placeholder (#A#) is replaced with the fixed text "你" and (#B#) with
				// targetName. The result is the text stored in both records below.
				String tt = content.replace("(#A#)", "你").replace("(#B#)", targetName);
				BrasanixDbManager.getInstance(context).addUserMsgSendBox(userId, typeId, tt, targetUserId, targetName);
				
				// A UserProfile serves as the sent-message record. nickname holds the text,
				// position holds the sender, offset holds the recipient, signature holds the fixed
				// "我", and birthday holds the user's target id.
				UserProfile da = new UserProfile();
				da.setNickname(tt);
				da.setPosition(userId);
				da.setSignature("我");
				da.setOffset(targetUserId);
				da.setBirthday(BrasanixDbManager.getInstance(context).getUserInfo().getTargetId());
				
				// Saved a second time through ItemRemoteSource, in addition to the send box row
				// added above.
				new ItemRemoteSource(context).saveSentPrivateMessage(userId, targetUserId, da);
			}
			return result;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final List getLocalEvents(int userId, int page , int limit) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("page", String.valueOf(page));
				map.put("pageSize", String.valueOf(limit));
				map.put("sourceId", "YOUR_SOURCE_ID");
				entity = HttpClientUtil.post("http://sns.example/sns/action/queryLocalFeed.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			// Returns notice-style items, not the message items that parseMessages builds for the
			// status queries.
			List list = ActivityMessageParser.parseNotices(entity == null ? "{}" : entity, page, null);
			// Append a "load more" item while further pages remain
			if (list != null && list.size() > 0) {
				// The total row count comes from the page field of the first item.
				int total = ((UserProfile) list.get(0)).getPage();
				// Example: page 2, limit 10, 10 rows, total 25 gives 25 > 10 + 10 and 25 > 10, so
				// a marker is added. With a total of 20 the first test fails and no marker is
				// added. The second test stops a marker when everything fits on one page.
				if (total > list.size() + (page - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					// The marker carries checked=true and the current page number in mode, which
					// sets it apart from real rows.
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
	public final List getStatusReplies(int userId, int statusId, int page, int limit) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(statusId));
				map.put("page", String.valueOf(page));
				map.put("pageSize", String.valueOf(limit));
				map.put("sourceId", "YOUR_SOURCE_ID");
				// Fetches one page of replies to a single status.
				entity = HttpClientUtil.post("http://sns.example/sns/action/reply.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			// The same more-rows marker rule as getLocalEvents is applied below.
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
	public final List getReceivedMessages(Context context, int userId, int page, int limit) {
		// A null list would fail at the size call below, before the null check further down.
		List list = BrasanixDbManager.getInstance(context).getUserPrivateMsgs(userId, page, limit);
		for (int i = 0; i < list.size(); i++) {
			UserProfile msg = (UserProfile) list.get(i);
			// Each message whose height is 1 is marked read as soon as it is listed. Listing a
			// page therefore changes the unread count returned by getUnreadCount.
			if (msg.getHeight() == 1)  {
				BrasanixDbManager.getInstance(context).updateUserPrivateMsgRead(msg);
			}
		}
		if (list != null && list.size() > 0) {
			int total = ((UserProfile) list.get(0)).getPage();
			// This compares row counts from the local database, using the same rule as the network
			// lists.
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
	public final List getUserStatuses(Context context, int userId, int targetId, int page, int limit, boolean useCache, boolean needUpdate) {
		try {
			List list = null;
			if (useCache) {
				// The cache is read only when useCache is set. An empty or null cache page falls
				// through to the network.
				list = StatusDatabase.getInstance(context).loadMyStatus(userId, page, limit);
			}
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(userId));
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
				// Fetched rows are written back to the cache only when needUpdate is set. The copy
				// keeps the marker, appended to list below, out of the writer thread's data.
				if (needUpdate) {
					List list2 = new ArrayList();
					list2.addAll(list);
					new MyStatusCacheWriter(this, context, userId, list2).start();
				}
				// After a network fetch useCache becomes false, so the marker's selected flag
				// reports that the page did not come from the cache.
				useCache = false;
			}
			if (list != null && list.size() > 0) {
				int total = ((UserProfile) list.get(0)).getPage();
				if (total > list.size() + (page - 1) * limit && total > limit) {
					UserProfile dynamicActivity1 = new UserProfile();
					dynamicActivity1.setChecked(true);
					dynamicActivity1.setMode(page);
					// selected tells the caller whether this page was served from the cache.
					dynamicActivity1.setSelected(useCache);
					list.add(dynamicActivity1);
				} else if (useCache && page>1) {
					if (needUpdate) {
						StatusDatabase db = StatusDatabase.getInstance(context);
						// Cache slot 1 is used here. The other cached lists use slots 2 to 6. The
						// item carries that slot's last update time, the total and the page.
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
	public final List getFriendStatuses(Context context, int userId, int page, int limit, boolean useCache) {
		try {
			List list = null;
			if (useCache) {
				// Unlike getUserStatuses, this method has no needUpdate flag. Every network fetch
				// below starts a FriendStatusCacheWriter.
				list = StatusDatabase.getInstance(context).loadFriendStatus(userId, page, limit);
			} 
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(userId));
					map.put("page", String.valueOf(page));
					map.put("pageSize", String.valueOf(limit));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/qs.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, page, null);
				List list2 = new ArrayList();
				list2.addAll(list);
				// The writer receives a copy, so it never sees the marker appended to list
				// afterwards.
				new FriendStatusCacheWriter(this, context, userId, list2).start();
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
					// Slot 3 belongs to friend statuses. The item is added without a needUpdate
					// check.
					UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(3));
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

	@Override
	public final String addFavoriteStatus(int userId, int statusId) {
		try {
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(statusId));
				map.put("sourceId", "YOUR_SOURCE_ID");
				// Like the other single-action posts, this returns only the parsed result message.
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
			// Sends the new mood text as given. A null mood is placed in the map as null.
			String entity = HttpClientUtil.post("http://sns.example/sns/action/modifyMood.do", map, context);
			if (!entity.equals("connection_fail")) {
				return ActivityMessageParser.getResultMessage(entity == null ? "{}" : entity);
			}
			Thread.sleep(15000L);
		}
	}

	@Override
	public final List getUserEvents(int userId, int targetUserId, int page, int limit) {
		try {
			String entity;
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(targetUserId));
				map.put("page", String.valueOf(page));
				map.put("pageSize", String.valueOf(limit));
				map.put("sourceId", "YOUR_SOURCE_ID");
				// Same as getLocalEvents, but scoped to targetUserId's feed through targetId.
				entity = HttpClientUtil.post("http://sns.example/sns/action/queryHisFeed.do", map, context);
				if (!entity.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List list = ActivityMessageParser.parseNotices(entity == null ? "{}" : entity, page, null);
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
	public final List getUnreadMessages(Context context, int userId) {
		// Reads unread messages from the local tables without marking them read, unlike
		// getReceivedMessages.
		return BrasanixDbManager.getInstance(context).getUnreadPrivateMsgs(userId);
	}

	@Override
	public final List getSentMessages(Context context, int userId,int page, int limit) {
		// Lists the local send box filled by sendMessage and applies the same more-rows marker
		// rule.
		List list = BrasanixDbManager.getInstance(context).getUserPrivateMsgSendBoxList(userId, page, limit);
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
	public final List getRepliesToMe(Context context, int userId, int page, int limit, boolean useCache) {
		try {
			List list = null;
			if (useCache) {
				// Uses the at-me cache table, which AtMeStatusCacheWriter fills after a network
				// fetch.
				list = StatusDatabase.getInstance(context).loadAtMeStatus(userId, page, limit);
			} 
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(userId));
					map.put("page", String.valueOf(page));
					map.put("pageSize", String.valueOf(limit));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/queryReply.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, page, null);
				List list2 = new ArrayList();
				list2.addAll(list);
				new AtMeStatusCacheWriter(this, context, userId, list2).start();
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
					// Slot 2 belongs to replies addressed to the user.
					UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(2));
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

	@Override
	public final String removeFavoriteStatus(int userId, int statusId) {
		try {
			while (true) {
				HashMap map = new HashMap();
				map.put("userId", String.valueOf(userId));
				map.put("targetId", String.valueOf(statusId));
				map.put("sourceId", "YOUR_SOURCE_ID");
				// The inverse of addFavoriteStatus, with the same parameters and the same retry
				// loop.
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
	public final String deleteMessages(int userId, String messageIds) throws InterruptedException {
		while (true) {
			HashMap map = new HashMap();
			map.put("userId", String.valueOf(userId));
			// messageIds is passed as one string. String.valueOf leaves it unchanged, or turns
			// null into "null".
			map.put("ids", String.valueOf(messageIds));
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
			// A network load of the first page clears the cached friend events first, so the cache
			// starts again from the newest data.
			if (page == 1) {
				StatusDatabase.getInstance(context).clearFriendEvents(userId);
			}
			// FeedApi does the fetch here, so this method has no 15 second retry loop and no
			// substitution of "{}" for a null reply.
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
				// Slot 5 belongs to friend events.
				UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(5));
				dynamicActivity1.setPage(total);
				dynamicActivity1.setMode(page);
				list.add(dynamicActivity1);
			}
		}
		return list;
	}

	@Override
	public final List getPublicEvents(Context context, int userId, int page, int limit, boolean useCache) {
		List list = null;
		if (useCache) {
			list = StatusDatabase.getInstance(context).loadHallEvents(userId, page, limit);
		}
		if (list == null || list.isEmpty() || !useCache) {
			if (page == 1) {
				// Clears the cached public events before a network load of page 1, as
				// getFriendEvents does for its table.
				StatusDatabase.getInstance(context).clearHallEvents(userId);
			}
			String entity2 = FeedApi.getPublicFeed(userId, page, limit, context);
			list = ActivityMessageParser.parseNotices(entity2, page, null);
			List list2 = new ArrayList();
			list2.addAll(list);
			new HallEventCacheWriter(this, context, userId, list2).start();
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
				// Slot 6 belongs to public events.
				UserProfile dynamicActivity1 = StatusDatabase.createStatus(db.getLastUpdateTime(6));
				dynamicActivity1.setPage(total);
				dynamicActivity1.setMode(page);
				list.add(dynamicActivity1);
			}
		}
		return list;
	}

	@Override
	public final List getPublicStatuses(Context context, int userId, int page, int limit, boolean useCache) {
		try {
			List list = null;
			if (useCache) {
				list = StatusDatabase.getInstance(context).loadHallStatus(userId, page, limit);
			}
			if (list == null || list.isEmpty() || !useCache) {
				String entity;
				while (true) {
					HashMap map = new HashMap();
					map.put("userId", String.valueOf(userId));
					map.put("page", String.valueOf(page));
					map.put("pageSize", String.valueOf(limit));
					map.put("sourceId", "YOUR_SOURCE_ID");
					entity = HttpClientUtil.post("http://sns.example/sns/action/queryPublicTalk.do", map, context);
					if (!entity.equals("connection_fail")) {
						break;
					}
					Thread.sleep(15000L);
				}
				// The rows are parsed as messages. HallStatusCacheWriter receives a copy before
				// any marker is appended.
				list = ActivityMessageParser.parseMessages(entity == null ? "{}" : entity, page, null);
				List list2 = new ArrayList();
				list2.addAll(list);
				new HallStatusCacheWriter(this, context, userId, list2).start();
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
					// Slot 4 belongs to public statuses.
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
		// Erasure removes the cast to T at runtime, so the original checked exception propagates
		// without being wrapped or declared.
		throw (T) thrown;
	}
}
