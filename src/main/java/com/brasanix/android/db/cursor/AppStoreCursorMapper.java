/*
 * Maps the current cursor row's first ten columns onto an AppInfo and tags it with the page
 * number, page size and selected flag.
 */
package com.brasanix.android.db.cursor;

import android.database.Cursor;

import com.brasanix.android.ui.activity.appstore.model.AppInfo;

public final class AppStoreCursorMapper {

    public static AppInfo readAppStoreItem(Cursor cr, int pageNum, int pageSize) {
    	AppInfo bu = new AppInfo();
    	
    	bu.setId(cr.getInt(0));
    	bu.setRating(cr.getInt(1));
    	bu.setIcon(cr.getString(2));
    	bu.setTitle(cr.getString(3));
    	bu.setUrl(cr.getString(4));
    	bu.setDeveloper(cr.getString(5));
    	// Platform and permissions are read as integers and turned into text, so 3 becomes "3".
    	bu.setPlatform(cr.getInt(6) + "");
    	bu.setPermissions(cr.getInt(7) + "");
		bu.setSize(cr.getInt(8));
		bu.setChangelog(cr.getString(9));

		bu.setPage(pageNum);
		bu.setMode(pageSize);
		bu.setSelected(true);
    	return bu;
    }

}
