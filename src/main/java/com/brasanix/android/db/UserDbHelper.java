/*
 * Keeps one shared helper over a private SQLite file with three tables: cached friends per
 * logged-in user, registered users, and last-update times. Friends are stored from TopicDetail
 * objects and read back into them, and users from PublishItem objects, each field going to a fixed
 * column by position. Every public method opens its own connection and closes it in finally, and
 * failures become an empty list, zero or false rather than an exception.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserDbHelper extends BaseDatabase {
	
	private Context context;
	private static UserDbHelper instance;
	
	/**
	 * The first caller's context is kept for every later open.
	 */
	public static UserDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new UserDbHelper(context);
		}
		return instance;
	}
	
    private UserDbHelper(Context context) {
        this.context = context;

        SQLiteDatabase db = null;
        try {
            db = openDatabase();
    
            db.execSQL("CREATE TABLE IF NOT EXISTS UserFriends(uid INTEGER PRIMARY KEY,userName TEXT,userGender TEXT,userAge TEXT,userCity TEXT,userImage TEXT,userMood TEXT,isFollowed INTEGER,isFriend INTEGER,loginUid INTEGER,userFanNun INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserReg(uid INTEGER PRIMARY KEY,userName TEXT,userPwd TEXT);");
            db.execSQL("CREATE TABLE IF NOT EXISTS LastUpdateTime(timeId INTEGER PRIMARY KEY,time TEXT);");
        } finally {
            db.close();
        }
    }

	@Override
	protected SQLiteDatabase openDatabase() {
		return context.openOrCreateDatabase("brasanix_users.db",
				Context.MODE_PRIVATE, null);
	}

    /**
     * Counts cached friends stored under loginUid, returning 0 when the query yields no row or
     * throws.
     */
    private int countFriends(int loginUid) {
    
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
    
            cr = db.rawQuery("select count(*) from UserFriends where loginUid=" + loginUid, null);
    
            if (cr.moveToFirst()) {
                return cr.getInt(0);
            }
    
        } catch (Exception e) {} finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                db.close();
            }
        }
    
        return 0;
    }

	/**
	 * Builds the header entry that listFriends puts before a page: already loaded and selected,
	 * carrying the given text as its error message.
	 */
	public static TopicDetail createFriend(String errorMessage) {
		TopicDetail detail = new TopicDetail();
        detail.markLoaded();
        detail.setSelected(true);
        detail.setErrorMessage(errorMessage);
        return detail;
    }

	public List listFriends(int userId, int pageNum, int pageSize) {
		List uList = new ArrayList();

        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
    
            // pageNum is 1-based: pageNum 3 with pageSize 20 gives limit 20 offset 40.
            cr = db.rawQuery("select * from UserFriends where loginUid=" + userId
                    + " limit " + pageSize + " offset " + (pageNum - 1)
                    * pageSize, null);
    
            // The total comes through a second connection while this cursor is still open, and is
            // stored on every entry as its page value.
            final int count = countFriends(userId);
            // A header entry is added when page 1 has rows, or when a later page comes back empty;
            // an empty first page yields an empty list with no header.
            if (cr.getCount() > 0 && pageNum == 1) {
                TopicDetail t = createFriend(getLastUpdateTime(100));
                t.setPage(count);
                t.setMode(pageNum);
                uList.add(t);
            } else if (cr.getCount() > 0 || pageNum != 1) {
                if (cr.getCount() <= 0) {
                    TopicDetail t = createFriend(getLastUpdateTime(100));
                    t.setPage(count);
                    t.setMode(pageNum);
                    uList.add(t);
                }
            }
    
            // Column 9, loginUid, is not read because the query already filtered on it; column 10
            // fills the reply count.
            for (int i = 0; i < cr.getCount(); i++) {
                cr.moveToPosition(i);
                TopicDetail t = new TopicDetail();
                t.setTopicId(cr.getInt(0));
                t.setTitle(cr.getString(1));
                t.setContent(cr.getString(2));
                t.setAuthorName(cr.getString(3));
                t.setCreateTime(cr.getString(4));
                t.setLastReplyTime(cr.getString(5));
                t.setAvatarUrl(cr.getString(6));
                t.setSticky(cr.getInt(7) == 1);
                t.setLocked(cr.getInt(8) == 1);
                t.setReplyCount(cr.getInt(10));
                t.setPage(count);
                t.setMode(pageNum);
                t.setSelected(true);
    
                uList.add(t);
            }
    
        } catch (Exception e) {} finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                db.close();
            }
        }
    
        return uList;
	}
	
	/**
	 * A null list counts as success. All rows share one connection and no transaction, so a
	 * failure midway returns false with earlier friends already written.
	 */
	public boolean saveFriends(int userId, List friends) {
		if (friends == null) {
			return true;
		}

        SQLiteDatabase db = null;
        try {
            db = openDatabase();
    
            for (Iterator it = friends.iterator(); it.hasNext();) {
                TopicDetail item = (TopicDetail) it.next();
                ContentValues c = new ContentValues();
                c.put("uid", item.getTopicId());
                c.put("userName", item.getTitle());
                c.put("userGender", item.getContent());
                c.put("userAge", item.getAuthorName());
                c.put("userCity", item.getCreateTime());
                c.put("userImage", item.getLastReplyTime());
                c.put("userMood", item.getAvatarUrl());
                c.put("isFollowed", item.isSticky() ? 1 : 0);
                c.put("isFriend", item.isLocked() ? 1 : 0);
                // Every row is tagged with the caller's userId, which is what listFriends and
                // countFriends filter on.
                c.put("loginUid", userId);
                c.put("userFanNun", item.getReplyCount());
                // Insert or update is decided per uid, and uid is the primary key, so a friend
                // already cached under another loginUid is moved to this one by the update.
                if (!exists("UserFriends", "uid", item.getTopicId())) {
                    c.put("uid", item.getTopicId());
                    db.insertOrThrow("UserFriends", null, c);
                } else {
                    db.update("UserFriends", c, "uid=" + item.getTopicId(), null);
                }
            }
    
        } catch (Exception e) {
            return false;
        } finally {
            if (db != null)
                db.close();
        }
    
        return true;
	}

    /**
     * Stores a user in UserReg keyed by the item's type, with task ID as name and title as
     * password; null input returns true without writing.
     */
    public boolean saveUser(PublishItem u) {
        if (u == null) {
            return true;
        }
        SQLiteDatabase db = null;
        try {
            db = openDatabase();

            ContentValues c = new ContentValues();
            c.put("userName", u.getTaskId());
            c.put("userPwd", u.getTitle());

            if (!exists("UserReg", "uid", u.getType())) {
                c.put("uid", u.getType());
                db.insertOrThrow("UserReg", null, c);
            } else {
                db.update("UserReg", c, "uid=" + u.getType(), null);
            }

        } catch (Exception e) {
            return false;
        } finally {
            if (db != null)
                db.close();
        }
        return true;
    }

    public List listUsers() {
        List uList = new ArrayList();

        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();

            // Columns come back in CREATE order, uid, userName, userPwd, matching the fields
            // saveUser wrote.
            cr = db.rawQuery("select * from UserReg", null);

            for (int i = 0; i < cr.getCount(); i++) {
                cr.moveToPosition(i);
                PublishItem ui = new PublishItem();
                ui.setType(cr.getInt(0));
                ui.setTaskId(cr.getString(1));
                ui.setTitle(cr.getString(2));

                uList.add(ui);
            }

        } catch (Exception e) {} finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return uList;
    }
    
}
