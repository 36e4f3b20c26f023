/*
 * Keeps one shared helper over a private SQLite file holding the TAppInfo table, which it creates
 * on first construction. Each read or save opens the database, works on a single row keyed by
 * appId and closes it again. Table columns map to ShareInfo fields by position, so the column
 * order in the CREATE statement and the reads in getAppInfo must stay in step.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.ui.activity.model.ShareInfo;

public final class AppInfoDbHelper extends BaseDatabase {
	
	private static AppInfoDbHelper instance;
	private Context context;
	
	/**
	 * The context passed on the first call is kept; later calls return the same helper and ignore
	 * their argument.
	 */
	public static AppInfoDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new AppInfoDbHelper(context);
		}
		return instance;
	}
	
	private AppInfoDbHelper(Context context) {
		this.context = context;

        SQLiteDatabase db = null;
        try {
            db = openDatabase();
    
            db.execSQL("CREATE TABLE IF NOT EXISTS TAppInfo(appId INTEGER PRIMARY KEY,appDesc TEXT,downloadUrl TEXT,appSize TEXT,updateTime TEXT,appVersion TEXT,clientId INTEGER);");
    
        } finally {
            db.close();
        }
	}
	
	@Override
	protected SQLiteDatabase openDatabase() {
		return context.openOrCreateDatabase("brasanix_appinfo.db", Context.MODE_PRIVATE, null);
	}
	
	public ShareInfo getAppInfo(int appId) {
		ShareInfo info = null;

        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
    
            cr = db.rawQuery("select * from TAppInfo where appId=" + appId, null);
    
            if (cr.getCount() <= 0) {
                return null;
            }
    
            // Only the first matching row is read; column indexes follow the CREATE TABLE order,
            // so appId goes to width and clientId to size.
            cr.moveToPosition(0);
            info = new ShareInfo();
            info.setWidth(cr.getInt(0));
            info.setName(cr.getString(1));
            info.setUrl(cr.getString(2));
            info.setAuthor(cr.getString(3));
            info.setSummary(cr.getString(4));
            info.setTags(cr.getString(5));
            info.setSize(cr.getInt(6));
    
        } catch (Exception e) {
            return null;
        } finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                db.close();
            }
        }
    
        return info;
	}

	public boolean saveAppInfo(ShareInfo appInfo) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues c = new ContentValues();
			c.put("appDesc", appInfo.getName());
			// The stored download URL is the image URL and the URL joined, and getAppInfo hands
			// that whole string back through setUrl.
			c.put("downloadUrl", appInfo.getImageUrl() + appInfo.getUrl());
			c.put("appSize", appInfo.getAuthor());
			c.put("updateTime", appInfo.getSummary());
			c.put("appVersion", appInfo.getTags());
			c.put("clientId", appInfo.getSize());

			// appId is added only when inserting, so an update rewrites every other column but
			// never the key.
			if (!exists("TAppInfo", "appId", appInfo.getWidth())) {
				c.put("appId", appInfo.getWidth());
				db.insertOrThrow("TAppInfo", null, c);
			} else {
				db.update("TAppInfo", c, "appId=" + appInfo.getWidth(), null);
			}

		} catch (Exception e) {
			return false;
		} finally {
			if (db != null)
				db.close();
		}
		return true;
	}
	
}
