package com.brasanix.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the app's databases. Each subclass opens its own file in openDatabase() and creates its
 * tables in its constructor; the helpers here open and close their own connection.
 */
public abstract class BaseDatabase {

	protected abstract SQLiteDatabase openDatabase();

	/**
	 * Whether a row of the table has the given int value in the column. A failed query counts as
	 * not present.
	 */
	protected boolean exists(String table, String column, int value) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select count(*) from " + table + " where " + column + "=?",
					new String[] { String.valueOf(value) });
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} catch (Exception e) {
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
	 * Deletes every row of the table.
	 */
	public boolean clearTable(String table) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			db.delete(table, null, null);
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	/**
	 * Stores the time a cached list was last refreshed, under its list code, in the LastUpdateTime
	 * table that the subclass creates.
	 */
	public boolean saveUpdateTime(int timeId, String time) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			values.put("timeId", Integer.valueOf(timeId));
			values.put("time", time);
			db.replaceOrThrow("LastUpdateTime", null, values);
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	/**
	 * The time saved by saveUpdateTime for this list code, or an empty string when none is saved.
	 */
	public String getLastUpdateTime(int timeId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select time from LastUpdateTime where timeId=?",
					new String[] { String.valueOf(timeId) });
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return "";
	}
}
