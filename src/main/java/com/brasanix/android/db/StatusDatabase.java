/*
 * Caches status feeds and event feeds per logged-in user in a local SQLite file, with one table
 * per feed. The constructor creates the tables, and getInstance hands out one shared instance.
 * Each save method turns UserProfile objects into column values through toStatusValues or
 * toEventValues and writes them. Each load method reads one page of rows, counts the user's rows
 * with the matching count method, and returns a list whose first entry may be a header built by
 * createStatus. Every method opens its own handle through openDatabase and closes it in finally,
 * so no connection is held between calls.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.db.cursor.ActivityCursorMapper;
import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Final with a private constructor, so objects come only from getInstance, and the static field
 * keeps the one it builds.
 */
public final class StatusDatabase extends BaseDatabase {
   /**
    * Set on the first getInstance call and never reset, so the Context passed first stays in use
    * for the life of the process.
    */
   private static StatusDatabase instance;
   /**
    * Read only by openDatabase to open the database file.
    */
   private Context context;

   /**
    * Makes sure all seven tables exist. IF NOT EXISTS leaves tables and rows from an earlier run
    * untouched. If an execSQL call throws, the handle is closed in finally and the exception
    * leaves getInstance, so no instance is stored.
    */
   private StatusDatabase(Context context) {
      this.context = context;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         // The four status tables share one layout: the status's own columns, a copy of its reply
         // under the reply-prefixed names, and loginUid. seId is the primary key.
         database.execSQL("CREATE TABLE IF NOT EXISTS MyStatus(seId INTEGER PRIMARY KEY,content TEXT,userId INTEGER,userName TEXT,toUserId INTEGER,toUserName TEXT,pubTime TEXT,replyNum INTEGER,forwordNum INTEGER,communicationType INTEGER,typeName TEXT,userImage TEXT,rootId INTEGER,seReplyId INTEGER,replyContent TEXT,replyUserId INTEGER,replyUserName TEXT,replyToUserId INTEGER,replyToUserName TEXT,replyPubTime TEXT,replyReplyNum INTEGER,replyForwordNum INTEGER,replyCommunicationType INTEGER,replyTypeName TEXT,replyUserImage TEXT,replyRootId INTEGER,loginUid INTEGER);");
         database.execSQL("CREATE TABLE IF NOT EXISTS AtMeStatus(seId INTEGER PRIMARY KEY,content TEXT,userId INTEGER,userName TEXT,toUserId INTEGER,toUserName TEXT,pubTime TEXT,replyNum INTEGER,forwordNum INTEGER,communicationType INTEGER,typeName TEXT,userImage TEXT,rootId INTEGER,seReplyId INTEGER,replyContent TEXT,replyUserId INTEGER,replyUserName TEXT,replyToUserId INTEGER,replyToUserName TEXT,replyPubTime TEXT,replyReplyNum INTEGER,replyForwordNum INTEGER,replyCommunicationType INTEGER,replyTypeName TEXT,replyUserImage TEXT,replyRootId INTEGER,loginUid INTEGER);");
         database.execSQL("CREATE TABLE IF NOT EXISTS FriendStatus(seId INTEGER PRIMARY KEY,content TEXT,userId INTEGER,userName TEXT,toUserId INTEGER,toUserName TEXT,pubTime TEXT,replyNum INTEGER,forwordNum INTEGER,communicationType INTEGER,typeName TEXT,userImage TEXT,rootId INTEGER,seReplyId INTEGER,replyContent TEXT,replyUserId INTEGER,replyUserName TEXT,replyToUserId INTEGER,replyToUserName TEXT,replyPubTime TEXT,replyReplyNum INTEGER,replyForwordNum INTEGER,replyCommunicationType INTEGER,replyTypeName TEXT,replyUserImage TEXT,replyRootId INTEGER,loginUid INTEGER);");
         database.execSQL("CREATE TABLE IF NOT EXISTS HallStatus(seId INTEGER PRIMARY KEY,content TEXT,userId INTEGER,userName TEXT,toUserId INTEGER,toUserName TEXT,pubTime TEXT,replyNum INTEGER,forwordNum INTEGER,communicationType INTEGER,typeName TEXT,userImage TEXT,rootId INTEGER,seReplyId INTEGER,replyContent TEXT,replyUserId INTEGER,replyUserName TEXT,replyToUserId INTEGER,replyToUserName TEXT,replyPubTime TEXT,replyReplyNum INTEGER,replyForwordNum INTEGER,replyCommunicationType INTEGER,replyTypeName TEXT,replyUserImage TEXT,replyRootId INTEGER,loginUid INTEGER);");
         // The event tables have no primary key. Duplicates are kept out only by the eventExists
         // check in the save methods.
         database.execSQL("CREATE TABLE IF NOT EXISTS FriendEvent(content TEXT,fromUserId INTEGER,fromUserName TEXT,targetJumpId INTEGER,targetJumpName TEXT,pubTime TEXT,communicationType INTEGER,userImage TEXT,loginUid INTEGER,eventUrl TEXT);");
         database.execSQL("CREATE TABLE IF NOT EXISTS HallEvent(content TEXT,fromUserId INTEGER,fromUserName TEXT,targetJumpId INTEGER,targetJumpName TEXT,pubTime TEXT,communicationType INTEGER,userImage TEXT,loginUid INTEGER,eventUrl INTEGER);");
         // Keyed by timeId, with one time string per key.
         database.execSQL("CREATE TABLE IF NOT EXISTS LastUpdateTime(timeId INTEGER PRIMARY KEY,time TEXT);");
      } finally {
         database.close();
      }

   }

   /**
    * Builds the values for one row of a status table and leaves seId out; each save method adds it
    * before writing. Each column takes a fixed getter, for example content from getNickname and
    * userId from getTypeId. The reply columns take the same getters from the reply, so a change to
    * one mapping must be made in both halves.
    */
   private static ContentValues toStatusValues(UserProfile status, int loginUid) {
      ContentValues values = new ContentValues();
      values.put("content", status.getNickname());
      values.put("userId", Integer.valueOf(status.getTypeId()));
      values.put("userName", status.getEmail());
      values.put("toUserId", Integer.valueOf(status.getScore()));
      values.put("toUserName", status.getAvatarUrl());
      values.put("pubTime", status.getLocation());
      values.put("replyNum", Integer.valueOf(status.getSequence()));
      values.put("forwordNum", Integer.valueOf(status.getIndex()));
      values.put("communicationType", Integer.valueOf(status.getExtraFlags()));
      values.put("typeName", status.getSignature());
      values.put("userImage", status.getBirthday());
      values.put("rootId", Integer.valueOf(status.getAmount()));
      // an empty reply fills the reply columns when the status has no valid reply
      UserProfile reply = new UserProfile();
      // A parent counts as a reply only when its level is above zero. A parent with level 0 or
      // below is handled exactly like a missing parent.
      if(status.getParent() != null && status.getParent().getLevel() > 0) {
         reply = status.getParent();
      }

      // The reply's level becomes seReplyId, just as the save methods use the status's own level
      // as seId.
      values.put("seReplyId", Integer.valueOf(reply.getLevel()));
      values.put("replyContent", reply.getNickname());
      values.put("replyUserId", Integer.valueOf(reply.getTypeId()));
      values.put("replyUserName", reply.getEmail());
      values.put("replyToUserId", Integer.valueOf(reply.getScore()));
      values.put("replyToUserName", reply.getAvatarUrl());
      values.put("replyPubTime", reply.getLocation());
      values.put("replyReplyNum", Integer.valueOf(reply.getSequence()));
      values.put("replyForwordNum", Integer.valueOf(reply.getIndex()));
      values.put("replyCommunicationType", Integer.valueOf(reply.getExtraFlags()));
      values.put("replyTypeName", reply.getSignature());
      values.put("replyUserImage", reply.getBirthday());
      values.put("replyRootId", Integer.valueOf(reply.getAmount()));
      // Stamping loginUid on every row lets one table hold several users' caches, each read back
      // with a loginUid filter.
      values.put("loginUid", Integer.valueOf(loginUid));
      return values;
   }

   /**
    * Lazily builds the single instance on the first call. A later call with another Context gets
    * the same object, still bound to the first Context.
    */
   public static StatusDatabase getInstance(Context context) {
      if(instance == null) {
         instance = new StatusDatabase(context);
      }

      return instance;
   }

   /**
    * Builds the entry that heads a loaded page. It is marked loaded and selected, and the given
    * text is stored through setErrorMessage. The load methods pass the result of getLastUpdateTime
    * for their own feed key.
    */
   public static UserProfile createStatus(String text) {
      UserProfile status = new UserProfile();
      status.markLoaded();
      status.setSelected(true);
      status.setErrorMessage(text);
      return status;
   }

   /**
    * Reports whether the table already holds an event with the same content, fromUserId,
    * targetJumpId, pubTime and communicationType for this user. Content and pubTime are bound as
    * arguments, while the numeric fields are written into the SQL text. Any failure yields false,
    * so the caller then inserts.
    */
   private boolean eventExists(String table, UserProfile event, int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from " + table + " where content=? and fromUserId=" + event.getPosition() + " and targetJumpId=" + event.getWidth() + " and pubTime=? and communicationType=" + event.getExtraFlags() + " and loginUid=" + loginUid, new String[]{event.getNickname(), event.getLocation()});
         // count(*) returns one row. moveToFirst guards the read, and any count above zero means a
         // match.
         return cursor.moveToFirst() && cursor.getInt(0) > 0;
      } catch (Exception e) {
         return false;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }
   }

   /**
    * Maps an event to the event table columns: content from getNickname, fromUserId from
    * getPosition, targetJumpId from getWidth, pubTime from getLocation, and so on. eventExists and
    * saveFriendEvents match on the same getters for the key columns, so all three must change
    * together.
    */
   private static ContentValues toEventValues(UserProfile event, int loginUid) {
      ContentValues values = new ContentValues();
      values.put("content", event.getNickname());
      values.put("fromUserId", Integer.valueOf(event.getPosition()));
      values.put("fromUserName", event.getSignature());
      values.put("targetJumpId", Integer.valueOf(event.getWidth()));
      values.put("targetJumpName", event.getTitle());
      values.put("pubTime", event.getLocation());
      values.put("communicationType", Integer.valueOf(event.getExtraFlags()));
      values.put("userImage", event.getBirthday());
      values.put("eventUrl", event.getBannerUrl());
      values.put("loginUid", Integer.valueOf(loginUid));
      return values;
   }

   /**
    * Counts the user's MyStatus rows on a handle of its own. It returns 0 both when the query
    * fails and when no row comes back, so the caller cannot tell an error from an empty table.
    */
   private int countMyStatus(int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from MyStatus where loginUid=" + loginUid, null);
         if(cursor.moveToFirst()) {
            return cursor.getInt(0);
         }
      } catch (Exception e) {
         return 0;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return 0;
   }

   /**
    * Same pattern as countMyStatus for AtMeStatus. The result becomes the total in loadAtMeStatus.
    */
   private int countAtMeStatus(int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from AtMeStatus where loginUid=" + loginUid, null);
         if(cursor.moveToFirst()) {
            return cursor.getInt(0);
         }
      } catch (Exception e) {
         return 0;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return 0;
   }

   /**
    * Same pattern as countMyStatus for FriendStatus. The result feeds loadFriendStatus.
    */
   private int countFriendStatus(int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from FriendStatus where loginUid=" + loginUid, null);
         if(cursor.moveToFirst()) {
            return cursor.getInt(0);
         }
      } catch (Exception e) {
         return 0;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return 0;
   }

   /**
    * Same pattern as countMyStatus for HallStatus. The result feeds loadHallStatus.
    */
   private int countHallStatus(int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from HallStatus where loginUid=" + loginUid, null);
         if(cursor.moveToFirst()) {
            return cursor.getInt(0);
         }
      } catch (Exception e) {
         return 0;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return 0;
   }

   /**
    * Same pattern as countMyStatus for HallEvent. The result feeds loadHallEvents.
    */
   private int countHallEvents(int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from HallEvent where loginUid=" + loginUid, null);
         if(cursor.moveToFirst()) {
            return cursor.getInt(0);
         }
      } catch (Exception e) {
         return 0;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return 0;
   }

   /**
    * Same pattern as countMyStatus for FriendEvent. The result feeds loadFriendEvents.
    */
   private int countFriendEvents(int loginUid) {
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select count(*) from FriendEvent where loginUid=" + loginUid, null);
         if(cursor.moveToFirst()) {
            return cursor.getInt(0);
         }
      } catch (Exception e) {
         return 0;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return 0;
   }

   @Override
   protected final SQLiteDatabase openDatabase() {
      // Opens or creates brasanix_mb.db in app-private mode (0 is Context.MODE_PRIVATE) with the
      // default cursor factory. Each call returns a fresh handle, and the caller must close it.
      return this.context.openOrCreateDatabase("brasanix_mb.db", 0, null);
   }

   /**
    * Returns one page of the user's MyStatus rows in descending seId order. The offset is (page -
    * 1) * pageSize, so page 3 with pageSize 20 skips 40 rows and returns rows 41 to 60. A failure
    * partway returns whatever was collected so far.
    */
   public final List loadMyStatus(int loginUid, int page, int pageSize) {
      ArrayList list = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select * from MyStatus where loginUid=" + loginUid + " order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize, null);
         // The total comes from a second connection opened while this cursor is still open. It
         // goes to the header and to every row.
         int total = this.countMyStatus(loginUid);
         // a header entry carries the total count and the page number
         if(cursor.getCount() > 0 && page == 1) {
            // Key 1 picks the MyStatus time for the header text.
            UserProfile header = createStatus(getLastUpdateTime(1));
            header.setPage(total);
            header.setMode(page);
            list.add(header);
         } else {
            // Reached when the page is not 1 or no rows came back. Page 1 with no rows gives an
            // empty list with no header. A later page with no rows gives a list holding only a
            // header.
            if(cursor.getCount() <= 0 && page == 1) {
               return list;
            }

            if(cursor.getCount() <= 0) {
               UserProfile header = createStatus(getLastUpdateTime(1));
               header.setPage(total);
               header.setMode(page);
               list.add(header);
            }
         }

         // A later page that has rows gets no header, so these rows make up the whole list. On
         // page 1 they follow the header.
         int position = 0;

         while(position < cursor.getCount()) {
            cursor.moveToPosition(position);
            list.add(ActivityCursorMapper.readActivityPair(cursor, total, page));
            ++position;
         }
      } catch (Exception e) {
         return list;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return list;
   }

   /**
    * Deletes all of the user's HallEvent rows and returns true unless the delete throws. The
    * number of deleted rows is ignored, so clearing an empty set also returns true.
    */
   public final boolean clearHallEvents(int loginUid) {
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         database.delete("HallEvent", "loginUid=" + loginUid, null);
      } catch (Exception e) {
         return false;
      } finally {
         if(database != null) {
            database.close();
         }

      }

      return true;
   }

   /**
    * A null list returns true without opening the database, and an empty list opens it, writes
    * nothing and returns true. Rows are written one at a time with no transaction, so after a
    * failure the method returns false but rows already written remain.
    */
   public final boolean saveMyStatus(int loginUid, List statuses) {
      boolean saved;
      if(statuses == null) {
         saved = true;
      } else {
         SQLiteDatabase database = null;

         try {
            database = this.openDatabase();
            Iterator iterator = statuses.iterator();

            while(iterator.hasNext()) {
               UserProfile status = (UserProfile)iterator.next();
               ContentValues values = toStatusValues(status, loginUid);
               // seId is the primary key of the whole table, regardless of loginUid, so a table
               // holds at most one row per status id. A status already present is rewritten with
               // its new counts.
               values.put("seId", Integer.valueOf(status.getLevel()));
               // replaceOrThrow raises on an SQL or constraint error instead of returning -1. That
               // sends control to the catch and gives a false result.
               database.replaceOrThrow("MyStatus", null, values);
            }
         } catch (Exception e) {
            return false;
         } finally {
            if(database != null) {
               database.close();
            }
         }

         saved = true;
      }

      return saved;
   }

   /**
    * Same paging and header rules as loadMyStatus, over AtMeStatus, with key 2 for
    * getLastUpdateTime.
    */
   public final List loadAtMeStatus(int loginUid, int page, int pageSize) {
      ArrayList list = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select * from AtMeStatus where loginUid=" + loginUid + " order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize, null);
         int total = this.countAtMeStatus(loginUid);
         if(cursor.getCount() > 0 && page == 1) {
            UserProfile header = createStatus(getLastUpdateTime(2));
            header.setPage(total);
            header.setMode(page);
            list.add(header);
         } else {
            if(cursor.getCount() <= 0 && page == 1) {
               return list;
            }

            if(cursor.getCount() <= 0) {
               UserProfile header = createStatus(getLastUpdateTime(2));
               header.setPage(total);
               header.setMode(page);
               list.add(header);
            }
         }

         int position = 0;

         while(position < cursor.getCount()) {
            cursor.moveToPosition(position);
            list.add(ActivityCursorMapper.readActivityPair(cursor, total, page));
            ++position;
         }
      } catch (Exception e) {
         return list;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return list;
   }

   /**
    * Deletes all of the user's FriendEvent rows. It returns false only if the delete throws.
    */
   public final boolean clearFriendEvents(int loginUid) {
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         database.delete("FriendEvent", "loginUid=" + loginUid, null);
      } catch (Exception e) {
         return false;
      } finally {
         if(database != null) {
            database.close();
         }

      }

      return true;
   }

   /**
    * Same write pattern as saveMyStatus, targeting AtMeStatus.
    */
   public final boolean saveAtMeStatus(int loginUid, List statuses) {
      boolean saved;
      if(statuses == null) {
         saved = true;
      } else {
         SQLiteDatabase database = null;

         try {
            database = this.openDatabase();
            Iterator iterator = statuses.iterator();

            while(iterator.hasNext()) {
               UserProfile status = (UserProfile)iterator.next();
               ContentValues values = toStatusValues(status, loginUid);
               // Because seId is unique across the whole table, saving a status another user
               // already cached replaces that row and moves it to this loginUid.
               values.put("seId", Integer.valueOf(status.getLevel()));
               database.replaceOrThrow("AtMeStatus", null, values);
            }
         } catch (Exception e) {
            return false;
         } finally {
            if(database != null) {
               database.close();
            }
         }

         saved = true;
      }

      return saved;
   }

   /**
    * Same paging and header rules as loadMyStatus, over FriendStatus, with key 3 for
    * getLastUpdateTime.
    */
   public final List loadFriendStatus(int loginUid, int page, int pageSize) {
      ArrayList list = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select * from FriendStatus where loginUid=" + loginUid + " order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize, null);
         int total = this.countFriendStatus(loginUid);
         if(cursor.getCount() > 0 && page == 1) {
            UserProfile header = createStatus(getLastUpdateTime(3));
            header.setPage(total);
            header.setMode(page);
            list.add(header);
         } else {
            if(cursor.getCount() <= 0 && page == 1) {
               return list;
            }

            if(cursor.getCount() <= 0) {
               UserProfile header = createStatus(getLastUpdateTime(3));
               header.setPage(total);
               header.setMode(page);
               list.add(header);
            }
         }

         int position = 0;

         while(position < cursor.getCount()) {
            cursor.moveToPosition(position);
            list.add(ActivityCursorMapper.readActivityPair(cursor, total, page));
            ++position;
         }
      } catch (Exception e) {
         return list;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return list;
   }

   /**
    * Same write pattern as saveMyStatus, targeting FriendStatus. Each status is replaced by seId.
    */
   public final boolean saveFriendStatus(int loginUid, List statuses) {
      boolean saved;
      if(statuses == null) {
         saved = true;
      } else {
         SQLiteDatabase database = null;

         try {
            database = this.openDatabase();
            Iterator iterator = statuses.iterator();

            while(iterator.hasNext()) {
               UserProfile status = (UserProfile)iterator.next();
               ContentValues values = toStatusValues(status, loginUid);
               values.put("seId", Integer.valueOf(status.getLevel()));
               database.replaceOrThrow("FriendStatus", null, values);
            }
         } catch (Exception e) {
            return false;
         } finally {
            if(database != null) {
               database.close();
            }
         }

         saved = true;
      }

      return saved;
   }

   /**
    * Same paging and header rules as loadMyStatus, over HallStatus, with key 4 for
    * getLastUpdateTime.
    */
   public final List loadHallStatus(int loginUid, int page, int pageSize) {
      ArrayList list = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select * from HallStatus where loginUid=" + loginUid + " order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize, null);
         int total = this.countHallStatus(loginUid);
         if(cursor.getCount() > 0 && page == 1) {
            UserProfile header = createStatus(getLastUpdateTime(4));
            header.setPage(total);
            header.setMode(page);
            list.add(header);
         } else {
            if(cursor.getCount() <= 0 && page == 1) {
               return list;
            }

            if(cursor.getCount() <= 0) {
               UserProfile header = createStatus(getLastUpdateTime(4));
               header.setPage(total);
               header.setMode(page);
               list.add(header);
            }
         }

         int position = 0;

         while(position < cursor.getCount()) {
            cursor.moveToPosition(position);
            list.add(ActivityCursorMapper.readActivityPair(cursor, total, page));
            ++position;
         }
      } catch (Exception e) {
         return list;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return list;
   }

   /**
    * Same write pattern as saveMyStatus, targeting HallStatus. Each status is replaced by seId.
    */
   public final boolean saveHallStatus(int loginUid, List statuses) {
      boolean saved;
      if(statuses == null) {
         saved = true;
      } else {
         SQLiteDatabase database = null;

         try {
            database = this.openDatabase();
            Iterator iterator = statuses.iterator();

            while(iterator.hasNext()) {
               UserProfile status = (UserProfile)iterator.next();
               ContentValues values = toStatusValues(status, loginUid);
               values.put("seId", Integer.valueOf(status.getLevel()));
               database.replaceOrThrow("HallStatus", null, values);
            }
         } catch (Exception e) {
            return false;
         } finally {
            if(database != null) {
               database.close();
            }
         }

         saved = true;
      }

      return saved;
   }

   /**
    * Pages HallEvent like the status loads, but the query has no order by, so rows come back in
    * whatever order SQLite returns them. Each row is built with readActivity rather than
    * readActivityPair, and the header uses key 6.
    */
   public final List loadHallEvents(int loginUid, int page, int pageSize) {
      ArrayList list = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         // With no ordering clause, the same offset can land on different rows if the table
         // changes between calls.
         cursor = database.rawQuery("select * from HallEvent where loginUid=" + loginUid + " limit " + pageSize + " offset " + (page - 1) * pageSize, null);
         int total = this.countHallEvents(loginUid);
         if(cursor.getCount() > 0 && page == 1) {
            UserProfile header = createStatus(getLastUpdateTime(6));
            header.setPage(total);
            header.setMode(page);
            list.add(header);
         } else {
            if(cursor.getCount() <= 0 && page == 1) {
               return list;
            }

            if(cursor.getCount() <= 0) {
               UserProfile header = createStatus(getLastUpdateTime(6));
               header.setPage(total);
               header.setMode(page);
               list.add(header);
            }
         }

         int position = 0;

         while(position < cursor.getCount()) {
            cursor.moveToPosition(position);
            list.add(ActivityCursorMapper.readActivity(cursor, total, page));
            ++position;
         }
      } catch (Exception e) {
         return list;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return list;
   }

   /**
    * Inserts only events that eventExists does not find, so an event already stored keeps its old
    * values. Each existence check opens a second handle while this one is still open.
    */
   public final boolean saveHallEvents(int loginUid, List events) {
      boolean saved;
      if(events == null) {
         saved = true;
      } else {
         SQLiteDatabase database = null;

         try {
            database = this.openDatabase();
            Iterator iterator = events.iterator();

            while(iterator.hasNext()) {
               UserProfile event = (UserProfile)iterator.next();
               ContentValues values = toEventValues(event, loginUid);
               if(!this.eventExists("HallEvent", event, loginUid)) {
                  // insertOrThrow raises on failure instead of returning -1, so one bad event ends
                  // the loop with a false result.
                  database.insertOrThrow("HallEvent", null, values);
               }
            }
         } catch (Exception e) {
            return false;
         } finally {
            if(database != null) {
               database.close();
            }
         }

         saved = true;
      }

      return saved;
   }

   /**
    * Pages FriendEvent with the same rules as loadHallEvents: table order, readActivity for each
    * row, and key 5 for the header.
    */
   public final List loadFriendEvents(int loginUid, int page, int pageSize) {
      ArrayList list = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase database = null;

      try {
         database = this.openDatabase();
         cursor = database.rawQuery("select * from FriendEvent where loginUid=" + loginUid + " limit " + pageSize + " offset " + (page - 1) * pageSize, null);
         int total = this.countFriendEvents(loginUid);
         if(cursor.getCount() > 0 && page == 1) {
            UserProfile header = createStatus(getLastUpdateTime(5));
            header.setPage(total);
            header.setMode(page);
            list.add(header);
         } else {
            if(cursor.getCount() <= 0 && page == 1) {
               return list;
            }

            if(cursor.getCount() <= 0) {
               UserProfile header = createStatus(getLastUpdateTime(5));
               header.setPage(total);
               header.setMode(page);
               list.add(header);
            }
         }

         int position = 0;

         while(position < cursor.getCount()) {
            cursor.moveToPosition(position);
            list.add(ActivityCursorMapper.readActivity(cursor, total, page));
            ++position;
         }
      } catch (Exception e) {
         return list;
      } finally {
         if(cursor != null) {
            cursor.close();
         }

         if(database != null) {
            database.close();
         }

      }

      return list;
   }

   /**
    * Unlike saveHallEvents, an event that is already stored is updated in place. Columns outside
    * the match keys, such as fromUserName, targetJumpName, userImage and eventUrl, therefore take
    * the new values.
    */
   public final boolean saveFriendEvents(int loginUid, List events) {
      boolean saved;
      if(events == null) {
         saved = true;
      } else {
         SQLiteDatabase database = null;

         try {
            database = this.openDatabase();
            Iterator iterator = events.iterator();

            while(iterator.hasNext()) {
               UserProfile event = (UserProfile)iterator.next();
               ContentValues values = toEventValues(event, loginUid);
               if(!this.eventExists("FriendEvent", event, loginUid)) {
                  database.insertOrThrow("FriendEvent", null, values);
               } else {
                  // The where clause repeats the six match keys of eventExists, all bound here as
                  // strings. If several stored rows match, every one of them is rewritten with the
                  // same values.
                  database.update("FriendEvent", values, "content=? and fromUserId=? and targetJumpId=? and pubTime=? and communicationType=? and loginUid=?", new String[]{event.getNickname(), String.valueOf(event.getPosition()), String.valueOf(event.getWidth()), event.getLocation(), String.valueOf(event.getExtraFlags()), String.valueOf(loginUid)});
               }
            }
         } catch (Exception e) {
            return false;
         } finally {
            if(database != null) {
               database.close();
            }
         }

         saved = true;
      }

      return saved;
   }
}
