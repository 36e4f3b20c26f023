/*
 * Keeps a local table of private messages for each logged-in user and conversation partner. The
 * constructor creates the table once, getInstance shares one instance, and every method opens and
 * closes its own connection. savePrivateMessage stamps each message with an unused random id and
 * the current time. getPrivateMessages returns one page, newest first, with each item carrying the
 * total count for that user and partner. deletePrivateMessage removes a single message by its id.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores private messages in the private file brasanix_msg.db, keyed by the logged-in user and the
 * conversation partner in belongUid.
 */
public final class PrivateMsgDatabase extends BaseDatabase {

	/**
	 * Made on the first getInstance call, which also fixes the context that is used afterwards.
	 */
	private static PrivateMsgDatabase instance;

	private Context context;

	private PrivateMsgDatabase(final Context context) {
		this.context = context;
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			// SQLite gives the declared type LONG numeric affinity, so ordering by pubTime sorts
			// by its millisecond value.
			final String tableSql = "CREATE TABLE IF NOT EXISTS TPrivateMsg(mid INTEGER PRIMARY KEY,loginUid INTEGER,content TEXT,fromUid INTEGER,fromUserName TEXT,icon TEXT,pubTime LONG,belongUid INTEGER);";
			db.execSQL(tableSql);
		} finally {
			db.close();
		}
	}

	public static PrivateMsgDatabase getInstance(final Context context) {
		if (instance == null) {
			instance = new PrivateMsgDatabase(context);
		}
		return instance;
	}

	@Override
	protected final SQLiteDatabase openDatabase() {
		final SQLiteDatabase db = context.openOrCreateDatabase("brasanix_msg.db",
				Context.MODE_PRIVATE, null);
		return db;
	}

	public List<UserProfile> getPrivateMessages(final int userId, final int fromUid,
			final int pageNum, final int pageSize) {
		final List<UserProfile> data = new ArrayList<UserProfile>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// The total is counted before the page is read, on its own connection, and is set as page
		// on every returned item.
		final int total = countPrivateMessages(userId, fromUid);
		try {
			db = openDatabase();
			String sql = "select * from TPrivateMsg where loginUid=" + userId;
			sql += (" and belongUid=" + fromUid);
			// Newest first: pageNum 2 with pageSize 10 gives limit 10 offset 10.
			sql += (" order by pubTime desc limit " + pageSize + " offset " + (pageNum - 1)
					* pageSize);
			cursor = db.rawQuery(sql, null);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				final UserProfile item = new UserProfile();
				// Columns are read by position into the setters shown, with pubTime read as a
				// string into location. savePrivateMessage writes through the matching getters, so
				// the two methods must change together.
				item.setLevel(cursor.getInt(0));
				item.setTypeId(cursor.getInt(1));
				item.setNickname(cursor.getString(2));
				item.setPosition(cursor.getInt(3));
				item.setSignature(cursor.getString(4));
				item.setBirthday(cursor.getString(5));
				item.setLocation(cursor.getString(6));
				item.setOffset(cursor.getInt(7));
				item.setPage(total);
				data.add(item);
			}
		} catch (final Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return data;
	}

	/**
	 * Uses the same loginUid and belongUid filter as the page query, and returns 0 on an
	 * exception.
	 */
	private int countPrivateMessages(final int userId, final int fromUid) {
		int count = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql;
		try {
			db = openDatabase();
			sql = "select count(*) from TPrivateMsg where loginUid=" + userId;
			sql += " and belongUid=" + fromUid;
			cursor = db.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (final Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return count;
	}

	public boolean deletePrivateMessage(final int mid) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			// A mid with no matching row deletes nothing and still returns true, because no
			// exception is thrown.
			db.delete("TPrivateMsg", "mid=" + mid, null);
		} catch (final Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	public boolean savePrivateMessage(final int userId, final UserProfile privateMessage) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			final ContentValues cv = new ContentValues();
			// The id comes from nextMessageId, and pubTime is the time of saving, not a value
			// taken from the message.
			cv.put("mid", Integer.valueOf(nextMessageId()));
			cv.put("loginUid", Integer.valueOf(userId));
			cv.put("content", privateMessage.getNickname());
			cv.put("fromUid", Integer.valueOf(privateMessage.getPosition()));
			cv.put("fromUserName", privateMessage.getSignature());
			cv.put("icon", privateMessage.getBirthday());
			cv.put("pubTime", Long.valueOf(System.currentTimeMillis()));
			// belongUid, the partner that the readers filter on, is taken from getOffset.
			cv.put("belongUid", Integer.valueOf(privateMessage.getOffset()));
			db.insertOrThrow("TPrivateMsg", null, cv);
		} catch (final Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	// Draws random ids until one is not yet used in the table.
	private int nextMessageId() {
		// Each draw costs one exists lookup, and the loop ends only when a draw is not yet in the
		// table.
		int mid = 0;
		do {
			mid = RandomUtil.nextId();
		} while (exists("TPrivateMsg", "mid", mid));
		return mid;
	}

}
