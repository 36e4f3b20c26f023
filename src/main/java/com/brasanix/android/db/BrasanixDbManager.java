/*
 * Keeps the app's local state in one SQLite file, brasanix.db, and one private SharedPreferences
 * file, behind a lazily created singleton. The constructor creates nine tables if they are absent.
 * Each method that runs SQL opens its own connection, runs its statements and closes the
 * connection in a finally block, so no connection is held between calls. Writers that must not
 * duplicate a key first call a private existence check, which opens and closes a second connection
 * while the caller's is still open, and then insert, update or skip. Errors are caught and logged:
 * boolean writers report false, counts report 0, and most list readers keep whatever rows they
 * mapped before the error.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brasanix.android.db.cursor.CommonCursorMapper;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public final class BrasanixDbManager extends BaseDatabase {

    /**
     * Tag shared by several log calls; other methods log under their own method name instead.
     */
    private static final String LOG_TAG = "DButil";
    /**
     * Shared instance kept in a static field, so once it exists, later getInstance calls ignore
     * their Context argument.
     */
    private static BrasanixDbManager instance;
    /**
     * Context taken from the first getInstance call; it opens both the database file and the
     * preferences file.
     */
    private Context context;
    /**
     * Preference key that getLastBasicActionUpdateTime reads its string from.
     */
    private final String lastBasicActionUpdateTimeKey = "LAST_BASIC_ACTION_UPDATE_TIME";
    /**
     * Preference key read by getLastMagicActionUpdateTime and written by
     * saveLastMagicActionUpdateTime, so both go through this one field.
     */
    private final String lastMagicActionUpdateTimeKey = "LAST_MAGIC_ACTION_UPDATE_TIME";
    private final String lastCityInfoUpdateTimeKey = "LAST_CITY_INFO_UPDATE_TIME";
    private final String isForceBouncePanelKey = "IS_FORCE_BOUNCE_PANEL";
    /**
     * Private preferences file opened once in the constructor; every save, is and getUserInfo
     * method goes through this field.
     */
    private SharedPreferences prefs = null;

    /**
     * Returns the shared manager and builds it on the first call; building it creates the tables,
     * so the first call also pays for the schema setup.
     */
    public static BrasanixDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new BrasanixDbManager(context);
        }
        return instance;
    }

    /**
     * Opens the preferences, then creates each table with CREATE TABLE IF NOT EXISTS, so running
     * it against an existing brasanix.db leaves stored rows and existing column layouts untouched;
     * a column changed here does not reach a file that already has the table.
     */
    private BrasanixDbManager(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("brasanix.prefs",
                Context.MODE_PRIVATE);
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            // The column order in each statement fixes the positional indexes the readers use,
            // such as getInt(0) for the primary key of a select * row; a column added anywhere but
            // the end shifts every later index.
            db.execSQL("CREATE TABLE IF NOT EXISTS AppDownloadProfile(appId INTEGER PRIMARY KEY,appName TEXT,url TEXT,downloadSize INTEGER,fileSize INTEGER,speed INTEGER,stopReq INTEGER,status INTEGER,appType INTEGER,clientId INTEGER);");
            // RateObjectHistory has no primary key; duplicates are kept out only by addRateHistory
            // checking hasRateHistory before it inserts.
            db.execSQL("CREATE TABLE IF NOT EXISTS RateObjectHistory(objectId INTEGER,uid INTEGER,rateType INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserInfo(uid INTEGER PRIMARY KEY,userName TEXT,nickName TEXT,email TEXT);");
            // ucqId is not generated by SQLite; addStatusInQueue fills it with a random id that no
            // queued row uses yet.
            db.execSQL("CREATE TABLE IF NOT EXISTS UserCommunicationQueue(ucqId INTEGER PRIMARY KEY,uid INTEGER,content TEXT,toUid INTEGER,toStatusId INTEGER,toAppId INTEGER,toLbsId INTEGER,communicationType INTEGER,actionId INTEGER,toUserName TEXT);");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserBasicActionDict(ubaId INTEGER PRIMARY KEY,shortName TEXT,content TEXT);");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserMagicActionDict(umaId INTEGER PRIMARY KEY,shortName TEXT,content TEXT,baseUrl TEXT,icon TEXT);");
            // id is taken from the message's level value rather than generated; isRead is the flag
            // that getUnreadPrivateMsgs and getUnreadPrivateMsgCount filter on.
            db.execSQL("CREATE TABLE IF NOT EXISTS UserPrivateMsg(id INTEGER PRIMARY KEY,uid INTEGER,content TEXT,fromUserId INTEGER,fromUserName TEXT,time TEXT,icon TEXT,isRead INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserActions(id INTEGER PRIMARY KEY,uid INTEGER,actionId INTEGER,content TEXT,fromUserId INTEGER,fromUserName TEXT,time TEXT);");
            // time holds the millisecond value from addUserMsgSendBox, and
            // getUserPrivateMsgSendBoxList orders the send box by it.
            db.execSQL("CREATE TABLE IF NOT EXISTS UserPrivateMsgSendBox(id INTEGER PRIMARY KEY,uid INTEGER,content TEXT,toUserId INTEGER,toUserName TEXT,time LONG,icon TEXT);");
        } finally {
            // The connection is closed even when a CREATE statement fails; the exception then
            // leaves the constructor, no instance is stored, and the next getInstance call tries
            // again.
            db.close();
        }
    }

    /**
     * Opens, or creates on first use, brasanix.db in the app's private storage, since mode 0 is
     * Context.MODE_PRIVATE; each caller closes the handle it receives in its own finally block.
     */
    @Override
    protected final SQLiteDatabase openDatabase() {
        return context.openOrCreateDatabase("brasanix.db", 0, null);
    }

    /**
     * Inserts the user only when no UserInfo row has that uid, and returns true both when it
     * inserts and when the uid is already present; false only when opening the database or the
     * insert throws.
     */
    public final boolean addUser(int userId, String userName, String nickName, String email) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            // isUserExisted opens a second connection while db is still open; a failure there
            // reads as not existing, and the insert below then decides.
            if (!isUserExisted(userId)) {
                ContentValues values = new ContentValues();
                values.put("uid", Integer.valueOf(userId));
                values.put("userName", userName);
                values.put("nickName", nickName);
                values.put("email", email);
                // insertOrThrow raises on a constraint failure instead of returning -1, so a
                // duplicate uid lands in the catch and the method returns false.
                db.insertOrThrow("UserInfo", null, values);
            }
            return true;
        } catch (Exception e) {
            Log.e("addUser", "addUser error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Stores a sent message in the send box under a fresh random id with the current time in
     * milliseconds; replyId and replyName fill the recipient columns. Returns false only when an
     * exception is thrown.
     */
    public final boolean addUserMsgSendBox(int userId, String icon, String content, int replyId, String replyName) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            ContentValues values = new ContentValues();
            // Each probe for a free id inside generateSendBoxId opens and closes its own
            // connection while db stays open here.
            values.put("id", generateSendBoxId());
            values.put("uid", Integer.valueOf(userId));
            values.put("icon", icon);
            values.put("content", content);
            values.put("toUserId", Integer.valueOf(replyId));
            values.put("toUserName", replyName);
            // Kept as a long so the send-box reader can order rows newest first by this column.
            values.put("time", Long.valueOf(System.currentTimeMillis()));
            db.insertOrThrow("UserPrivateMsgSendBox", null, values);
            return true;
        } catch (Exception e) {
            Log.e("addUserMsgSendBox", "addUserMsgSendBox error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Writes one action row keyed by the action's index, but only when that id is absent; an
     * existing row is left as it was and true is still returned.
     */
    private boolean addUserAction(int userId, ThreadInfo action) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            ContentValues values = new ContentValues();
            // Fields map to columns by position: index to id, total to actionId, author to
            // content, limit to fromUserId, title to fromUserName, tags to time; getLocalActions
            // reads them back in the same order.
            values.put("id", Integer.valueOf(action.getIndex()));
            values.put("uid", Integer.valueOf(userId));
            values.put("actionId", Integer.valueOf(action.getTotal()));
            values.put("content", action.getAuthor());
            values.put("fromUserId", Integer.valueOf(action.getLimit()));
            values.put("fromUserName", action.getTitle());
            values.put("time", action.getTags());
            // isUserActionExisted runs on its own connection; if it fails it reports false, and a
            // duplicate id then makes insertOrThrow throw, which returns false.
            if (!isUserActionExisted(action.getIndex())) {
                db.insertOrThrow("UserActions", null, values);
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "add addUserAction error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Upserts one received message keyed by its level value: a new id is inserted, an existing one
     * is overwritten in place. Both paths set the row back to unread, so storing a message that
     * was already read marks it unread again.
     */
    private boolean insertPrivateMsg(int userId, UserProfile msg) {

        Log.i("addUserPrivateMsg", "enter addUserPrivateMsg");
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", Integer.valueOf(userId));
            // Message fields map to columns by position: nickname to content, position to
            // fromUserId, signature to fromUserName, location to time, birthday to icon;
            // CommonCursorMapper.readActivityItem reads these rows back.
            values.put("content", msg.getNickname());
            values.put("fromUserId", Integer.valueOf(msg.getPosition()));
            values.put("fromUserName", msg.getSignature());
            values.put("time", msg.getLocation());
            values.put("icon", msg.getBirthday());
            // isRead=1 marks the message as unread
            values.put("isRead", Integer.valueOf(1));
            // id goes into the values only on the insert path; the update finds the row through
            // its where clause and leaves id as it is.
            if (!isUserPrivateMsgExisted(msg.getLevel())) {
                values.put("id", Integer.valueOf(msg.getLevel()));
                Log.i("addUserPrivateMsg", "about to add msg");
                db.insertOrThrow("UserPrivateMsg", null, values);
            } else {
                Log.i("addUserPrivateMsg", "about to update msg");
                // The where clause is built by appending an int, so it can only hold a number.
                db.update("UserPrivateMsg", values,
                        (new StringBuilder("id=")).append(msg.getLevel()).toString(), null);
            }
            return true;
        } catch (Exception e) {
            Log.e("addUserPrivateMsg", "add UserPrivateMsg error, e=" + e.getMessage());
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Marks one stored message as read by rewriting its whole row from msg, including uid from
     * getTypeId; nothing happens when no row has msg's level as id. Errors are only logged, so the
     * caller cannot tell whether the row changed.
     */
    public final void updateUserPrivateMsgRead(UserProfile msg) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", Integer.valueOf(msg.getTypeId()));
            values.put("content", msg.getNickname());
            values.put("fromUserId", Integer.valueOf(msg.getPosition()));
            values.put("fromUserName", msg.getSignature());
            values.put("time", msg.getLocation());
            values.put("icon", msg.getBirthday());
            // isRead=0 marks the message as read
            values.put("isRead", Integer.valueOf(0));
            // The existence check opens a second connection; if it fails it reports false, which
            // skips the update silently.
            if (isUserPrivateMsgExisted(msg.getLevel())) {
                db.update("UserPrivateMsg", values,
                        (new StringBuilder("id=")).append(msg.getLevel()).toString(), null);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "update UserPrivateMsgRead error");
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Upserts one entry of the basic action dictionary keyed by the action's total value: update
     * when that ubaId exists, insert with ubaId otherwise; false only on an exception.
     */
    public final boolean addBasicAction(ThreadInfo action) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            ContentValues values = new ContentValues();
            // String.valueOf turns a null author or body into the text "null", so this dictionary
            // never stores SQL NULL in these two columns.
            values.put("content",
                    (new StringBuilder(String.valueOf(action.getAuthor()))).toString());
            values
                    .put("shortName", (new StringBuilder(String.valueOf(action.getBody())))
                            .toString());
            // isBasicActionExisted reports true when its query fails, so an error there sends this
            // call down the update path, which changes no row if the id is absent.
            if (isBasicActionExisted(action.getTotal())) {
                db.update("UserBasicActionDict", values,
                        (new StringBuilder("ubaId=")).append(action.getTotal()).toString(),
                        null);
            } else {
                values.put("ubaId", Integer.valueOf(action.getTotal()));
                db.insertOrThrow("UserBasicActionDict", null, values);
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "add basic action error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Same upsert as addBasicAction for the magic action dictionary, keyed by total as umaId, but
     * the values are put unconverted, so a null field stays SQL NULL.
     */
    public final boolean addMagicAction(ThreadInfo action) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            ContentValues values = new ContentValues();
            // Fields map by position: author to content, body to shortName, timestamp to baseUrl,
            // source to icon; CommonCursorMapper.readSimple reads these rows back.
            values.put("content", action.getAuthor());
            values.put("shortName", action.getBody());
            values.put("baseUrl", action.getTimestamp());
            values.put("icon", action.getSource());
            // As in addBasicAction, a failed existence check leads to the update path rather than
            // the insert.
            if (isMagicActionExisted(action.getTotal())) {
                db.update("UserMagicActionDict", values,
                        (new StringBuilder("umaId=")).append(action.getTotal()).toString(),
                        null);
            } else {
                values.put("umaId", Integer.valueOf(action.getTotal()));
                db.insertOrThrow("UserMagicActionDict", null, values);
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "add magic action error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Queues a status for later sending: picks a random ucqId that no queued row uses, writes it
     * back into status through setStatus, then inserts the row. Afterwards the caller can pass
     * status.getStatus() to removeUserStatusInQueue to drop the entry.
     */
    public final boolean addStatusInQueue(UserProfile status) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            int statusId;
            // Each isUserStatusExisted probe opens its own connection; a probe that fails reports
            // false, so that id is taken, and a clash would then surface as an insert error and a
            // false result.
            do {
                statusId = RandomUtil.nextId();
            } while (isUserStatusExisted(statusId));
            // The new id is set on the caller's object before the insert, so the object keeps it
            // even when the insert fails and the method returns false.
            status.setStatus(statusId);
            ContentValues values = new ContentValues();
            values.put("ucqId", Integer.valueOf(status.getStatus()));
            // Columns mirror the positional reads in getStatusQueue: typeId to uid, nickname to
            // content, score to toUid, rank to toStatusId, stage to toAppId, group to toLbsId,
            // extraFlags to communicationType, count to actionId, avatarUrl to toUserName.
            values.put("uid", Integer.valueOf(status.getTypeId()));
            values.put("content", status.getNickname());
            values.put("toUid", Integer.valueOf(status.getScore()));
            values.put("toStatusId", Integer.valueOf(status.getRank()));
            values.put("toAppId", Integer.valueOf(status.getStage()));
            values.put("toLbsId", Integer.valueOf(status.getGroup()));
            values.put("communicationType", Integer.valueOf(status.getExtraFlags()));
            values.put("actionId", Integer.valueOf(status.getCount()));
            values.put("toUserName", status.getAvatarUrl());
            db.insertOrThrow("UserCommunicationQueue", null, values);
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "add status in queue error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Inserts a download profile when its item id is new; for an existing row it overwrites every
     * column only when the stored progress is 2 or 3 or updateFromServer is true, and otherwise
     * leaves the row alone while still returning true.
     */
    public final boolean addOrUpdateAppDownloadProfile(DownloadItem dp, boolean updateFromServer) {
        SQLiteDatabase db = null;
        try {
            ContentValues downloadDPValues = new ContentValues();
            // Fields map to columns by position: url to appName, path to url, priority to
            // downloadSize, retryCount to fileSize, kind to speed, state to stopReq, progress to
            // status, total to appType, attempts to clientId.
            downloadDPValues.put("appName", dp.getUrl());
            downloadDPValues.put("url", dp.getPath());
            downloadDPValues.put("downloadSize", Integer.valueOf(dp.getPriority()));
            downloadDPValues.put("fileSize", Integer.valueOf(dp.getRetryCount()));
            downloadDPValues.put("speed", Integer.valueOf(dp.getKind()));
            downloadDPValues.put("stopReq", Integer.valueOf(dp.getState()));
            downloadDPValues.put("status", Integer.valueOf(dp.getProgress()));
            downloadDPValues.put("appType", Integer.valueOf(dp.getTotal()));
            downloadDPValues.put("clientId", Integer.valueOf(dp.getAttempts()));
            db = openDatabase();
            // getDownloadProfile opens a second connection while db is open, and it also returns
            // null on a query error; that sends this call to the insert, where a duplicate appId
            // throws and the method returns false.
            DownloadItem dpOld = getDownloadProfile(dp.getItemId());
            if (dpOld == null) {
                downloadDPValues.put("appId", Integer.valueOf(dp.getItemId()));
                db.insertOrThrow("AppDownloadProfile", null, downloadDPValues);
            } else if (dpOld.getProgress() == 2 || dpOld.getProgress() == 3) {
                db.update("AppDownloadProfile", downloadDPValues,
                        (new StringBuilder("appId=")).append(dp.getItemId()).toString(), null);
            } else if (updateFromServer) {
                db.update("AppDownloadProfile", downloadDPValues,
                        (new StringBuilder("appId=")).append(dp.getItemId()).toString(), null);
            }
            return true;
        } catch (Exception e) {
            Log.e("addOrUpdateAppDownloadProfile", "addOrUpdateAppDownloadProfile error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Stores each message through insertPrivateMsg after filling in its placeholders, and returns
     * the level ids joined with a trailing comma, so levels 7 and 9 give "7,9," and an empty list
     * gives "". An id is appended even if its insert failed, because insertPrivateMsg's result is
     * ignored.
     */
    public final String addUserPrivateMsgList(int userId, List messages) {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < messages.size(); i++) {
            UserProfile msg = (UserProfile) messages.get(i);
            // (#A#) is the sender's name, (#B#) the reader
            msg.setNickname(msg.getNickname().replace("(#A#)", msg.getSignature()).replace("(#B#)", "你"));
            insertPrivateMsg(userId, msg);
            ids.append(msg.getLevel()).append(",");
        }

        return ids.toString();
    }

    /**
     * Same pattern as addUserPrivateMsgList for actions: fills the placeholders in the author text
     * using the title, stores each through addUserAction, and returns the index ids as "a,b,"; ids
     * that addUserAction skipped as already stored are still listed.
     */
    public final String addUserActionList(int userId, List actions) {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < actions.size(); i++) {
            ThreadInfo action = (ThreadInfo) actions.get(i);
            // (#A#) is the sender's name, (#B#) the reader
            action.setAuthor(action.getAuthor().replace("(#A#)", action.getTitle()).replace("(#B#)", "你"));
            addUserAction(userId, action);
            ids.append(action.getIndex()).append(",");
        }

        return ids.toString();
    }

    /**
     * Records a rating once: returns true only when a new row was inserted, false when a matching
     * row already exists or an exception is thrown.
     */
    public final boolean addRateHistory(int targetId, int rateType) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            boolean result = false;
            // hasRateHistory looks for the same objectId, uid and fixed rateType values that are
            // written below, so a second call with the same arguments inserts nothing and returns
            // false.
            if (!hasRateHistory(targetId, rateType)) {
                ContentValues values = new ContentValues();
                values.put("objectId", Integer.valueOf(targetId));
                values.put("rateType", 1);
                values.put("uid", Integer.valueOf(rateType));
                db.insertOrThrow("RateObjectHistory", null, values);
                result = true;
            }
            return result;
        } catch (Exception e) {
            Log.e("addRateHistory", "addRateHistory error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Defaults to true until saveLoginSettings has stored a value; after that the stored flag
     * decides.
     */
    public final boolean isSavePwd() {
        return !prefs.contains("BRASANIX_IS_SAVE_PWD") ? true : prefs.getBoolean("BRASANIX_IS_SAVE_PWD", false);
    }

    /**
     * Same default rule as isSavePwd: true while the key is absent, the stored flag once
     * saveLoginSettings has run.
     */
    public final boolean isAutoLogin() {
        return !prefs.contains("BRASANIX_IS_AUTO_LOGIN") ? true : prefs.getBoolean("BRASANIX_IS_AUTO_LOGIN", false);
    }

    /**
     * On the first read it stores true, so the default is persisted and later reads see the saved
     * value; saveForceBouncePanel can turn it off.
     */
    public final boolean isForceBouncePanel() {
        if (!prefs.contains("IS_FORCE_BOUNCE_PANEL")) {
            saveForceBouncePanel(true);
        }
        return prefs.getBoolean("IS_FORCE_BOUNCE_PANEL", false);
    }

    /**
     * Reads any boolean preference, true when the key has never been saved; savePreferenceBoolean
     * writes the same keys.
     */
    public final boolean isPreferenceEnabled(String prefsString) {
        return prefs.getBoolean(prefsString, true);
    }

    /**
     * Deletes the queued entry with that ucqId; returns true even when no row matched, since the
     * count delete returns is not checked.
     */
    public final boolean removeUserStatusInQueue(int statusId) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            db.delete("UserCommunicationQueue",
                    (new StringBuilder("ucqId=")).append(statusId).toString(), null);
            return true;
        } catch (Exception e) {
            Log.e("removeUserStatusInQueue", "removeUserStatusInQueue error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Deletes one received message by id; true whether or not a row matched, false only on an
     * exception.
     */
    public final boolean removeUserMsg(int id) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            db.delete("UserPrivateMsg",
                    (new StringBuilder("id=")).append(id).toString(), null);
            return true;
        } catch (Exception e) {
            Log.e("removeUserMsg", (new StringBuilder("removeUserMsg error id=")).append(id).toString());
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Deletes one send-box message by id, with the same result rule as removeUserMsg.
     */
    public final boolean removeUserMsgSendBox(int id) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            db.delete("UserPrivateMsgSendBox",
                    (new StringBuilder("id=")).append(id).toString(), null);
            return true;
        } catch (Exception e) {
            Log.e("removeUserMsgSendBox", "removeUserMsgSendBox error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Deletes one stored action by id; true whether or not a row matched.
     */
    public final boolean removeUserAction(int id) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            db.delete("UserActions",
                    (new StringBuilder("id=")).append(id).toString(), null);
            return true;
        } catch (Exception e) {
            Log.e("removeUserAction", "removeUserAction error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Deletes every received message stored for that uid, read and unread alike.
     */
    public final boolean removeAllUserMsg(int userId) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            db.delete("UserPrivateMsg",
                    (new StringBuilder("uid=")).append(userId).toString(), null);
            return true;
        } catch (Exception e) {
            Log.e("removeAllUserMsg", (new StringBuilder("removeAllUserMsg error uid=")).append(userId).toString());
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Deletes every send-box message stored for that uid; true whether or not any row matched.
     */
    public final boolean removeAllUserMsgSendBox(int userId) {
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            db.delete("UserPrivateMsgSendBox",
                    (new StringBuilder("uid=")).append(userId).toString(), null);
            return true;
        } catch (Exception e) {
            Log.e("removeAllUserMsgSendBox", "removeAllUserMsgSendBox error");
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * commit writes the value to disk before returning; its success flag is not checked, so a
     * failed write goes unnoticed here.
     */
    public final void saveNickName(String nickname) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BRASANIX_USER_NICK_NAME", nickname);
        editor.commit();
    }

    /**
     * Shares its key with rankPost, so whichever of the two runs last decides the title that
     * getUserInfo returns.
     */
    public final void savePassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BRASANIX_USER_PASSWORD", password);
        editor.commit();
    }

    /**
     * getUserInfo reads this key back as targetId, with "" when it was never saved.
     */
    public final void savePhoto(String photo) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BRASANIX_USER_PHOTO", photo);
        editor.commit();
    }

    /**
     * getUserInfo reads this key back as content, with null when it was never saved.
     */
    public final void saveBirthDay(String birthDay) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BRASANIX_USER_BIRTH_DAY", birthDay);
        editor.commit();
    }

    /**
     * getUserInfo reads this key back as forumId, with 2 when it was never saved.
     */
    public final void saveUserGender(int gender) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("BRASANIX_USER_GENDER", gender);
        editor.commit();
    }

    /**
     * Writes under the same field key that getLastMagicActionUpdateTime reads, so the two stay
     * paired.
     */
    public final void saveLastMagicActionUpdateTime(String time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(lastMagicActionUpdateTimeKey, time);
        editor.commit();
    }

    /**
     * Writer for any boolean key that isPreferenceEnabled reads.
     */
    public final void savePreferenceBoolean(String key, boolean bVal) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, bVal);
        editor.commit();
    }

    /**
     * Sets the flag that isForceBouncePanel reads; isForceBouncePanel also calls this with true on
     * its first read.
     */
    public final void saveForceBouncePanel(boolean bVal) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IS_FORCE_BOUNCE_PANEL", bVal);
        editor.commit();
    }

    /**
     * Writes both flags in one commit, so after this isSavePwd and isAutoLogin stop falling back
     * to their default of true.
     */
    public final void saveLoginSettings(boolean isSavePwd, boolean isAutoLogin) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("BRASANIX_IS_SAVE_PWD", isSavePwd);
        editor.putBoolean("BRASANIX_IS_AUTO_LOGIN", isAutoLogin);
        editor.commit();
    }

    /**
     * Saves the signed-in user's fields from a PublishItem, skipping a type of 0 or less and any
     * null string so earlier saved values survive; always returns true. type goes to the user id
     * key, taskId to the name, title to the password and extra to the email, the keys getUserInfo
     * reads.
     */
    public final boolean rankPost(PublishItem user) {
        SharedPreferences.Editor editor = prefs.edit();
        if (user.getType() > 0) {
            editor.putInt("BRASANIX_USER_ID", user.getType());
        }
        if (user.getTaskId() != null) {
            editor.putString("BRASANIX_USER_NAME", user.getTaskId());
        }
        if (user.getTitle() != null) {
            editor.putString("BRASANIX_USER_PASSWORD", user.getTitle());
        }
        if (user.getExtra() != null) {
            editor.putString("BRASANIX_USER_EMAIL", user.getExtra());
        }
        // A single commit writes every present field together.
        editor.commit();
        return true;
    }

    /**
     * Returns "" when no time has been stored under the key.
     */
    public final String getLastBasicActionUpdateTime() {
        return prefs.getString(lastBasicActionUpdateTimeKey, "");
    }

    /**
     * Returns "" when saveLastMagicActionUpdateTime has not stored a time yet.
     */
    public final String getLastMagicActionUpdateTime() {
        return prefs.getString(lastMagicActionUpdateTimeKey, "");
    }

    /**
     * True when at least one RateObjectHistory row matches all three values; a query error reads
     * as false, which lets addRateHistory go on to insert.
     */
    private boolean hasRateHistory(int objectId, int rateType) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("RateObjectHistory", null, (new StringBuilder("objectId=")).append(objectId).append(
                    " and rateType=").append(1).append(" and uid=").append(rateType).toString(), null, null, null,
                    null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("isRateInHistory", "isRateInHistory error");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns the profile for appId, mapped by CommonCursorMapper.readProfile from the first row,
     * or null when no row exists or the query fails; callers cannot tell those two cases apart.
     */
    public final DownloadItem getDownloadProfile(int appId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("AppDownloadProfile", null, (new StringBuilder(
                    "appId=")).append(appId).toString(), null, null, null, null);
            // moveToFirst is false on an empty cursor, which yields null.
            return cursor.moveToFirst() ? CommonCursorMapper.readProfile(cursor): null;
        } catch (Exception e) {
            Log.e("getDownloadProfile", "getDownloadProfile error");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Reads every UserInfo row into PublishItem objects; unlike the other list readers it returns
     * null, not a partial list, when an exception is thrown.
     */
    public final List getAllUserInfo() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("UserInfo", null, null, null, null, null, null);
            List userProfiles = new ArrayList();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                PublishItem user = new PublishItem();
                // Positions follow the table: uid to type, userName to taskId, nickName to userId,
                // email to extra.
                user.setType(cursor.getInt(0));
                user.setTaskId(cursor.getString(1));
                user.setUserId(cursor.getString(2));
                user.setExtra(cursor.getString(3));
                userProfiles.add(user);
            }
            return userProfiles;
        } catch (Exception e) {
            Log.e("UserInfoDB", "get User Info error");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Collects every profile whose status column equals the argument; that column holds the item's
     * progress value as written by addOrUpdateAppDownloadProfile. On an error it returns the
     * profiles mapped so far.
     */
    public final List getDownloadProfilesByStatus(int status) {
        List profileList = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("AppDownloadProfile", null,
                    (new StringBuilder("status=")).append(status).toString(), null, null, null, null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                DownloadItem dp = CommonCursorMapper.readProfile(cursor);
                profileList.add(dp);
            }
        } catch (Exception e) {
            Log.e("getDownloadProfileByStatus", "getDownloadProfileByStatus error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return profileList;
    }

    /**
     * Returns up to 50 unread messages for the user, highest id first. Each row is mapped together
     * with the user's total message count, read and unread, which getUserPrivateMsgCount fetches
     * on its own connection before this query runs.
     */
    public final List getUnreadPrivateMsgs(int userId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List profiles;
        profiles = new ArrayList();
        int msgCount = getUserPrivateMsgCount(userId);
        try {
            db = openDatabase();
            // Fixed page of limit 50 and offset 0, so only the first 50 unread messages are ever
            // returned.
            cursor = db
                    .rawQuery("select * from UserPrivateMsg where uid= " + userId + " and isRead=1 "
                            + "order by id desc limit " + 50 + " "
                            + "offset " + 0, null);

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                UserProfile msg = CommonCursorMapper.readActivityItem(cursor, msgCount);
                profiles.add(msg);
            }

        } catch (Exception e) {
            Log.e("DButil", "get getUserUnreadPrivateMsg error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return profiles;
    }

    /**
     * Pages through all of a user's messages, highest id first; start is 1-based, so start 3 with
     * limit 20 gives offset 40 and rows 41 to 60. Every row carries the user's total message
     * count, as in getUnreadPrivateMsgs.
     */
    public final List getUserPrivateMsgs(int userId, int start, int limit) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List profiles;
        profiles = new ArrayList();
        int msgCount = getUserPrivateMsgCount(userId);
        try {
            db = openDatabase();
            cursor = db.rawQuery("select * from UserPrivateMsg where uid="
                    + userId + " order by id desc limit " + limit + " "
                    + "offset " + ((start - 1) * limit), null);

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                UserProfile msg = CommonCursorMapper.readActivityItem(cursor, msgCount);
                profiles.add(msg);
            }

        } catch (Exception e) {
            Log.e("DButil", "get UserPrivateMsg error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return profiles;
    }

    /**
     * Counts rows with isRead=1 for the user; returns 0 on an empty result or on an error.
     */
    public final int getUnreadPrivateMsgCount(int userId) {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            cursor = db
                    .rawQuery("select count(*) from UserPrivateMsg where uid="
                            + userId + " and isRead=1", null);

            if (cursor.moveToFirst()) {
                Log.i("unread msg", "msg=" + cursor.getInt(0));
                // Returning from inside try still runs the finally block, so the cursor and
                // connection are closed after getInt has read the value.
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } catch (Exception e) {
            Log.e("DButil", "get UserUnreadPrivateMsg count error");
        } finally {
            if (cursor != null){
                cursor.close();
            }
            if (db != null){
                db.close();
            }
        }

        return 0;
    }

    /**
     * Pages through sent messages by time, newest first, with the same 1-based start as
     * getUserPrivateMsgs: start 1 with limit 10 gives offset 0. Each UserProfile carries the
     * user's total send-box count in its page field.
     */
    public final List getUserPrivateMsgSendBoxList(int userId, int start, int limit) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List msgs;
        msgs = new ArrayList();
        int msgCount = getUserPrivateMsgSendBoxCount(userId);
        try {
            db = openDatabase();
            cursor = db.rawQuery("select * from UserPrivateMsgSendBox where uid="
                    + userId + " order by time desc limit " + limit + " offset " + ((start - 1) * limit), null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                UserProfile msg = new UserProfile();
                // Positions follow the table: id to level, uid to typeId, content to nickname,
                // toUserId to score, toUserName to avatarUrl, time to location, icon to birthday.
                msg.setLevel(cursor.getInt(0));
                msg.setTypeId(cursor.getInt(1));
                msg.setNickname(cursor.getString(2));

                msg.setScore(cursor.getInt(3));
                msg.setAvatarUrl(cursor.getString(4));
                // The millisecond time is read as a long and turned into its decimal text, because
                // location is set from a string.
                msg.setLocation((new StringBuilder(String.valueOf(cursor
                        .getLong(5)))).toString());
                msg.setBirthday(cursor.getString(6));
                msg.setPage(msgCount);
                msgs.add(msg);
            }

        } catch (Exception e) {
            Log.e("getUserPrivateMsgSendBox", "getUserPrivateMsgSendBox error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return msgs;
    }

    /**
     * Returns basic action entries with the highest ubaId first; a limit of 0 or below returns all
     * rows, otherwise at most limit rows.
     */
    public final List getBasicActions(int limit) {
        List actions = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select * from UserBasicActionDict order by ubaId desc ";
            // Example: limit 5 gives "select * from UserBasicActionDict order by ubaId desc limit
            // 5"; the trailing space in the base query keeps desc and limit apart.
            if (limit > 0) {
                sql = (new StringBuilder(String.valueOf(sql))).append("limit ").append(limit).toString();
            }

            cursor = db.rawQuery(sql, null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ThreadInfo action = new ThreadInfo();
                // ubaId to total, shortName to body, content to author, matching what
                // addBasicAction writes.
                action.setTotal(cursor.getInt(0));
                action.setBody(cursor.getString(1));
                action.setAuthor(cursor.getString(2));
                actions.add(action);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "get user basic action error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return actions;
    }

    /**
     * Despite returning a list, it reads at most one action for the user, the one with the highest
     * id, because of the fixed limit of 1.
     */
    public final List getLocalActions(int userId) {
        List actions = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select * from UserActions where uid=" + userId + " order" +
                    " by id desc";
            cursor = db.rawQuery((new StringBuilder(String.valueOf(sql))).append(" limit ").append(1).toString(), null);

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ThreadInfo action = new ThreadInfo();
                // Column 1, uid, is skipped; the other positions reverse the mapping in
                // addUserAction.
                action.setIndex(cursor.getInt(0));
                action.setTotal(cursor.getInt(2));
                action.setAuthor(cursor.getString(3));
                action.setLimit(cursor.getInt(4));
                action.setTitle(cursor.getString(5));
                action.setTags(cursor.getString(6));
                actions.add(action);
            }
        } catch (Exception e) {
            Log.e("getLocalActionList", "getLocalActionList error");
        } finally {
            if (cursor != null){
                cursor.close();
            }
            if (db != null){
                db.close();
            }
        }
        return actions;
    }

    /**
     * Same limit rule as getBasicActions, with each row mapped by CommonCursorMapper.readSimple.
     */
    public final List getMagicActions(int limit) {
        List actions = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select * from UserMagicActionDict order by umaId desc ";
            if (limit > 0){
                sql = (new StringBuilder(String.valueOf(sql))).append("limit ").append(limit).toString();
            }

            cursor = db.rawQuery(sql, null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ThreadInfo action = CommonCursorMapper.readSimple(cursor);
                actions.add(action);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "get magic action error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return actions;
    }

    /**
     * Returns a list holding the entry with that umaId, or an empty list when it is absent or the
     * query fails; umaId is the primary key, so at most one row matches.
     */
    public final List getMagicActionById(int actionId) {
        List actions = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select * from UserMagicActionDict where " + "umaId" + "=" + actionId + " " +
                    "order by umaId desc limit 1";
            cursor = db.rawQuery(sql, null);

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ThreadInfo action = CommonCursorMapper.readSimple(cursor);
                actions.add(action);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "get getUserMagicActionById error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return actions;
    }

    /**
     * Returns at most one queued entry, since the query has limit 1 and no order by clause, so
     * which row comes first is left to SQLite.
     */
    public final List getStatusQueue() {
        List statuses = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = (new StringBuilder("select * from UserCommunicationQueue limit ")).append(1).toString();
            cursor = db.rawQuery(sql, null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                UserProfile status = new UserProfile();
                // Positions reverse the mapping in addStatusInQueue, starting with ucqId read into
                // status.
                status.setStatus(cursor.getInt(0));
                status.setTypeId(cursor.getInt(1));
                status.setNickname(cursor.getString(2));
                status.setScore(cursor.getInt(3));
                status.setRank(cursor.getInt(4));
                status.setStage(cursor.getInt(5));
                status.setGroup(cursor.getInt(6));
                status.setExtraFlags(cursor.getInt(7));
                status.setCount(cursor.getInt(8));
                status.setAvatarUrl(cursor.getString(9));
                statuses.add(status);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "get status in queue error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return statuses;
    }

    /**
     * Counts the actions stored for the user; returns 0 on an empty result or an error.
     */
    public final int getUserLocalActionCount(int userId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from UserActions where uid= " + userId;
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e("getUserLocalActionCount", "getUserLocalActionCount error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return 0;
    }

    /**
     * True when UserInfo has a row with that uid; an error reads as false.
     */
    private boolean isUserExisted(int userId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("UserInfo", null, "uid=" + userId, null, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("IsUserExisted", "is user existed error");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * True when UserPrivateMsg has a row with that id; an error reads as false, which sends
     * insertPrivateMsg to the insert path.
     */
    private boolean isUserPrivateMsgExisted(int id) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("UserPrivateMsg", null,
                    "id=" + id, null, null, null, null);
            boolean existed = cursor.getCount() > 0;
            Log.i("isUserPrivateMsgExisted", "existed=" + existed + "");
            return existed;
        } catch (Exception e) {
            Log.e("isUserPrivateMsgExisted", (new StringBuilder("isUserPrivateMsgExisted error id=")).append(id).toString());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * True when UserActions has a row with that id; an error reads as false.
     */
    private boolean isUserActionExisted(int id) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("UserActions", null, "id=" + id, null, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("isUserActionExisted", "isUserActionExisted error");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * Checks the send box, not the queue, for an id; generateSendBoxId loops on it until it
     * returns false.
     */
    private boolean isUserStatusPrivateMsgExisted(int id) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db
                    .query("UserPrivateMsgSendBox", null,
                            "id=" + id, null, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("isUserStatusPrivateMsgExisted", "isUserStatusPrivateMsgExisted error");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

    }

    /**
     * Checks UserCommunicationQueue for a ucqId; addStatusInQueue loops on it until it returns
     * false.
     */
    private boolean isUserStatusExisted(int statusId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            cursor = db.query("UserCommunicationQueue", null,
                    (new StringBuilder("ucqId=")).append(statusId)
                            .toString(), null, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.e("isUserStatusExisted", "isUserStatusExisted error");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null){
                db.close();
            }
        }
    }

    /**
     * Like isMagicActionExisted, it reports true on a query error, the opposite of the other
     * existence checks, which report false.
     */
    private boolean isBasicActionExisted(int actionId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select * from UserBasicActionDict where ubaId=" + actionId;
            cursor = db.rawQuery(sql, null);
            int count = cursor.getCount();
            if (count > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("isBasicActionExisted", "isBasicActionExisted error");
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Reports true on a query error, so addMagicAction then takes its update path.
     */
    private boolean isMagicActionExisted(int actionId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select * from UserMagicActionDict where umaId=" + actionId;
            cursor = db.rawQuery(sql, null);
            int count = cursor.getCount();
            if (count > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("isMagicActionExisted", "isMagicActionExisted error");
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Counts all messages for the uid, read and unread; 0 on an empty result or an error.
     */
    private int getUserPrivateMsgCount(int userId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from UserPrivateMsg where uid=" + userId;
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "get UserPrivateMsg count error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return 0;
    }

    /**
     * Counts the send-box messages for the uid; 0 on an empty result or an error.
     */
    private int getUserPrivateMsgSendBoxCount(int userId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from UserPrivateMsgSendBox where uid=" + userId;
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e("getUserPrivateMsgSendBoxCount", "getUserPrivateMsgSendBoxCount error");
        } finally {
            if (cursor != null){
                cursor.close();
            }
            if (db != null){
                db.close();
            }
        }
        return 0;
    }

    // Draws random ids until one is not yet used in the send box
    private int generateSendBoxId() {
        int id;
        do {
            // The loop ends once a probe reports false; a probe that fails also reports false and
            // ends it with that id.
            id = RandomUtil.nextId();
        } while (isUserStatusPrivateMsgExisted(id));
        return id;
    }

    /**
     * Builds a PublishItem from the saved preferences only, not from the UserInfo table. Unset
     * values fall back to 0 for the id, 2 for gender, "" for nickname and photo, and null for
     * email, name, password and birthday.
     */
    public final PublishItem getUserInfo() {
        PublishItem user = new PublishItem();
        user.setType(prefs.getInt("BRASANIX_USER_ID", 0));
        user.setExtra(prefs.getString(
                "BRASANIX_USER_EMAIL", null));
        user.setTaskId(prefs.getString(
                "BRASANIX_USER_NAME", null));
        user.setTitle(prefs.getString(
                "BRASANIX_USER_PASSWORD", null));
        user.setContent(prefs.getString(
                "BRASANIX_USER_BIRTH_DAY", null));
        user.setForumId(prefs.getInt("BRASANIX_USER_GENDER",
                2));
        user.setUserId(prefs.getString(
                "BRASANIX_USER_NICK_NAME", ""));
        user.setTargetId(prefs.getString(
                "BRASANIX_USER_PHOTO", ""));
        return user;
    }

}
