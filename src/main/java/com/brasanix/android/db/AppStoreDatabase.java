/*
 * Creates five tables on first use and caches app store categories and three app lists (by
 * category, hottest and latest) in them. The save methods add or update each item, using exists on
 * the key column to choose between insert and update, and return false on failure. The three paged
 * readers share one shape. Each fetches one page in descending appId order, counts all matching
 * rows, and on some pages puts a header item from createAppItem first. The header's title comes
 * from getLastUpdateTime, keyed for the hottest and latest lists by a code from resolveCode. Every
 * method opens its own connection and closes it in finally, and the paged readers call their
 * counter while their own connection is still open.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brasanix.android.db.cursor.AppStoreCursorMapper;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches app store categories and the category, hottest and latest app lists in the private file
 * brasanix_apps.db. Each method opens its own connection and closes it before returning.
 */
public final class AppStoreDatabase extends BaseDatabase {

	/**
	 * Shared instance, made on the first getInstance call and then kept, so the context passed on
	 * that first call is the one every later call uses.
	 */
	private static AppStoreDatabase instance;

	private Context context;

	private AppStoreDatabase(final Context context) {
		this.context = context;
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			// Every statement uses IF NOT EXISTS, so building a second instance on an existing
			// file keeps its data. The three app list tables share one column layout, which lets
			// saveApps and the readers pick a table only by its name.
			String tableSql = "CREATE TABLE IF NOT EXISTS AppCategory(categoryId INTEGER PRIMARY KEY,categoryName TEXT,categoryImage TEXT,isTopLevel INTEGER,parentCid INTEGER,domainUrl TEXT);";
			db.execSQL(tableSql);
			tableSql = "CREATE TABLE IF NOT EXISTS AppCategoryList(appId INTEGER PRIMARY KEY,categoryId INTEGER,categoryName TEXT,appName TEXT,appImageUrl TEXT,appFee TEXT,appRating INTEGER,appDownloadTimes INTEGER,parentCid INTEGER,domainUrl TEXT);";
			db.execSQL(tableSql);
			tableSql = "CREATE TABLE IF NOT EXISTS HotestAppList(appId INTEGER PRIMARY KEY,categoryId INTEGER,categoryName TEXT,appName TEXT,appImageUrl TEXT,appFee TEXT,appRating INTEGER,appDownloadTimes INTEGER,parentCid INTEGER,domainUrl TEXT);";
			db.execSQL(tableSql);
			tableSql = "CREATE TABLE IF NOT EXISTS LatestAppList(appId INTEGER PRIMARY KEY,categoryId INTEGER,categoryName TEXT,appName TEXT,appImageUrl TEXT,appFee TEXT,appRating INTEGER,appDownloadTimes INTEGER,parentCid INTEGER,domainUrl TEXT);";
			db.execSQL(tableSql);
			tableSql = "CREATE TABLE IF NOT EXISTS LastUpdateTime(timeId INTEGER PRIMARY KEY,time TEXT);";
			db.execSQL(tableSql);
		} finally {
			db.close();
		}
	}

	/**
	 * Tables are created only on the call that builds the instance; later calls return it without
	 * touching the database.
	 */
	public static AppStoreDatabase getInstance(final Context context) {
		if (instance == null) {
			instance = new AppStoreDatabase(context);
		}
		return instance;
	}

	@Override
	protected final SQLiteDatabase openDatabase() {
		// openOrCreateDatabase creates the file if it is absent, and MODE_PRIVATE limits it to
		// this app.
		final SQLiteDatabase db = context.openOrCreateDatabase("brasanix_apps.db",
				Context.MODE_PRIVATE, null);
		return db;
	}

	public List<AppInfo> getCategoryApps(final int categoryId, final int pageNum,
			final int pageSize) {
		final List<AppInfo> data = new ArrayList<AppInfo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			// Pages are 1-based: pageNum 3 with pageSize 20 gives limit 20 offset 40, which is
			// rows 41 to 60 by descending appId.
			final String sql = "select * from AppCategoryList where categoryId="
					+ categoryId + " order by appId desc limit " + pageSize
					+ " offset " + (pageNum - 1) * pageSize;
			cursor = db.rawQuery(sql, null);

			// The count covers every cached row of the category, not just this page, and is handed
			// to the header and to each mapped row.
			int totalNum = countCategoryApps(categoryId);
			// Header rule: a first page with rows gets a header, and an empty first page gets
			// none, so the list comes back empty. A later page with no rows gets only a header,
			// and a later page with rows gets none. Example: asking for page 4 past the end
			// returns one header with page set to the total and mode set to 4.
			if (cursor.getCount() > 0 && pageNum == 1) {
				// The title lookup uses the category id itself as its key.
				final AppInfo appInfo = createAppItem(getLastUpdateTime(categoryId));
				appInfo.setPage(totalNum);
				appInfo.setMode(pageNum);
				data.add(appInfo);
			} else if (cursor.getCount() <= 0 && pageNum == 1) {
				// an empty first page gets no header item
			} else if (cursor.getCount() <= 0) {
				final AppInfo appInfo = createAppItem(getLastUpdateTime(categoryId));
				appInfo.setPage(totalNum);
				appInfo.setMode(pageNum);
				data.add(appInfo);
			}

			// Rows follow the header, if there is one, in query order, and each is mapped with the
			// total and the page number.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				final AppInfo item = AppStoreCursorMapper.readAppStoreItem(
						cursor, totalNum, pageNum);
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
	 * Counts on a separate connection and returns 0 when no row comes back or an exception is
	 * thrown.
	 */
	private int countCategoryApps(final int categoryId) {
		int count = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql;
		try {
			db = openDatabase();
			sql = "select count(*) from AppCategoryList where categoryId=" + categoryId;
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

	/**
	 * categoryId is taken from getVersionCode, and the other columns from getPackageName,
	 * getLabel, getAppId and isInstalled stored as 1 or 0. The first exception ends the loop and
	 * returns false, and the rows written before it stay because no transaction wraps the loop.
	 */
	public boolean saveCategories(final List<AppItem> categories) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			for (final AppItem item : categories) {
				final ContentValues cv = new ContentValues();
				cv.put("categoryName", item.getPackageName());
				cv.put("categoryImage", item.getLabel());
				cv.put("parentCid", Integer.valueOf(item.getAppId()));
				cv.put("isTopLevel", Integer.valueOf(item.isInstalled() ? 1 : 0));
				String domainUrl = item.getFilePath();
				// A null path is stored as an empty string, so rows written here never hold a null
				// domainUrl.
				if (domainUrl == null) {
					domainUrl = "";
				}
				cv.put("domainUrl", domainUrl);
				// categoryId is put into the values only for an insert; an update reuses the
				// values without it and matches the row by that id.
				if (!exists("AppCategory", "categoryId",
						item.getVersionCode())) {
					cv.put("categoryId", Integer.valueOf(item.getVersionCode()));
					db.insertOrThrow("AppCategory", null, cv);
				} else {
					db.update("AppCategory", cv, "categoryId=" + item.getVersionCode(), null);
				}
			}
		} catch (final Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	public boolean saveApps(final String appListTableName, final List<AppInfo> data) {
		SQLiteDatabase db = null;
		// Null data counts as success and the database is never opened.
		if (data == null) {
			return true;
		}
		try {
			db = openDatabase();
			for (final AppInfo item : data) {
				final ContentValues cv = new ContentValues();
				// Column sources, for example getRating to categoryId, getPlatform to appRating
				// and getSize to parentCid, must match whatever reads these tables back.
				cv.put("categoryId", Integer.valueOf(item.getRating()));
				cv.put("categoryName", item.getIcon());
				cv.put("appFee", item.getDeveloper());
				cv.put("appName", item.getTitle());
				cv.put("appRating", item.getPlatform());
				cv.put("appImageUrl", item.getUrl());
				cv.put("appDownloadTimes", item.getPermissions());
				cv.put("parentCid", Integer.valueOf(item.getSize()));
				String domainUrl = item.getChangelog();
				if (domainUrl == null) {
					domainUrl = "";
				}
				cv.put("domainUrl", domainUrl);
				// The upsert works as in saveCategories, keyed by appId from getId, against
				// whichever table name the caller passed.
				if (!exists(appListTableName,
						"appId", item.getId())) {
					cv.put("appId", Integer.valueOf(item.getId()));
					db.insertOrThrow(appListTableName, null, cv);
				} else {
					db.update(appListTableName, cv, "appId="
							+ item.getId(), null);
				}
			}
		} catch (final Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}

	/**
	 * Reads the columns by position, so this order depends on the CREATE statement (categoryId,
	 * categoryName, categoryImage, isTopLevel, parentCid, domainUrl). isTopLevel becomes true only
	 * for 1. On an error the method logs and returns the categories read so far.
	 */
	public List<AppItem> getAllCategories() {
		final List<AppItem> categories = new ArrayList<AppItem>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select * from AppCategory", null);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				final AppItem item = new AppItem();
				item.setVersionCode(cursor.getInt(0));
				item.setPackageName(cursor.getString(1));
				item.setLabel(cursor.getString(2));
				item.setInstalled(cursor.getInt(3) == 1);
				item.setAppId(cursor.getInt(4));
				item.setFilePath(cursor.getString(5));
				categories.add(item);
			}
		} catch (final Exception e) {
			Log.e("DButil", "get getAllCategories error");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return categories;
	}

	/**
	 * Counts by parentCid, not categoryId, matching the filter that getHotestApps uses.
	 */
	private int countHotestApps(final int parentCid) {
		int count = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql;
		try {
			db = openDatabase();
			sql = "select count(*) from HotestAppList where parentCid=" + parentCid;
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

	public List<AppInfo> getHotestApps(final int parentCid, final int pageNum,
			final int pageSize) {
		final List<AppInfo> data = new ArrayList<AppInfo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			final String sql = "select * from HotestAppList where parentCid="
					+ parentCid + " order by appId desc limit " + pageSize
					+ " offset " + (pageNum - 1) * pageSize;
			cursor = db.rawQuery(sql, null);
			int totalNum = countHotestApps(parentCid);
			if (cursor.getCount() > 0 && pageNum == 1) {
				// Same header rule as getCategoryApps, but the title key is resolveCode(parentCid,
				// true, false); for parentCid 3 that is -2.
				final AppInfo appInfo = createAppItem(getLastUpdateTime(resolveCode(parentCid, true, false)));
				appInfo.setPage(totalNum);
				appInfo.setMode(pageNum);
				data.add(appInfo);
			} else if (cursor.getCount() <= 0 && pageNum == 1) {
				// an empty first page gets no header item
			} else if (cursor.getCount() <= 0) {
				final AppInfo appInfo = createAppItem(getLastUpdateTime(resolveCode(parentCid, true, false)));
				appInfo.setPage(totalNum);
				appInfo.setMode(pageNum);
				data.add(appInfo);
			}
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				final AppInfo item = AppStoreCursorMapper.readAppStoreItem(
						cursor, totalNum, pageNum);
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
	 * Counts by parentCid to match getLatestApps' filter, and returns 0 on an exception.
	 */
	private int countLatestApps(final int parentCid) {
		int count = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql;
		try {
			db = openDatabase();
			sql = "select count(*) from LatestAppList where parentCid=" + parentCid;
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

	public List<AppInfo> getLatestApps(final int parentCid, final int pageNum,
			final int pageSize) {
		final List<AppInfo> data = new ArrayList<AppInfo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			final String sql = "select * from LatestAppList where parentCid="
					+ parentCid + " order by appId desc limit " + pageSize
					+ " offset " + (pageNum - 1) * pageSize;
			cursor = db.rawQuery(sql, null);
			int totalNum = countLatestApps(parentCid);
			if (cursor.getCount() > 0 && pageNum == 1) {
				// The title key is resolveCode(parentCid, false, true): parentCid 4 gives -6, and
				// an unlisted parent gives -4.
				final AppInfo appInfo = createAppItem(getLastUpdateTime(resolveCode(parentCid, false, true)));
				appInfo.setPage(totalNum);
				appInfo.setMode(pageNum);
				data.add(appInfo);
			} else if (cursor.getCount() <= 0 && pageNum == 1) {
				// an empty first page gets no header item
			} else if (cursor.getCount() <= 0) {
				final AppInfo appInfo = createAppItem(getLastUpdateTime(resolveCode(parentCid, false, true)));
				appInfo.setPage(totalNum);
				appInfo.setMode(pageNum);
				data.add(appInfo);
			}
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				final AppInfo item = AppStoreCursorMapper.readAppStoreItem(
						cursor, totalNum, pageNum);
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

	// Maps a parent category of the hottest or latest list to the code used for its header title.
	public static int resolveCode(final int parentCid, final boolean isHotest,
			final boolean isLatest) {
		// The start value -1 is kept when both flags are false or a hottest parent is not 2, 3 or
		// 4. isHotest is checked first, so it wins when both flags are true. Latest maps 2, 3 and
		// 4 to -4, -5 and -6, and any other parent to -4.
		int code = -1;
		if (isHotest) {
			switch (parentCid) {
			case 2:
				code = -1;
			break;
			case 3:
				code = -2;
			break;
			case 4:
				code = -3;
			break;
			}
		} else if (isLatest) {
			switch (parentCid) {
			case 2:
				code = -4;
			break;
			case 3:
				code = -5;
			break;
			case 4:
				code = -6;
			break;
			default:
				code = -4;
			break;
			}
		}
		return code;
	}

	// Builds the header item shown above a page of apps.
	public static AppInfo createAppItem(final String variableTitle) {
		// The title is carried in the error message field of an item marked loaded and selected;
		// callers then set page to the total and mode to the page number.
		final AppInfo appItem = new AppInfo();
		appItem.markLoaded();
		appItem.setSelected(true);
		appItem.setErrorMessage(variableTitle);
		return appItem;
	}

}
