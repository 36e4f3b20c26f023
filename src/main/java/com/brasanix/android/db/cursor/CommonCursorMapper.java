/*
 * Reads the current row of a cursor into one of three model objects by fixed column positions,
 * never moving the cursor, so each query feeding them must select columns in the order read here.
 */
package com.brasanix.android.db.cursor;

import android.database.Cursor;

import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.UserProfile;

public final class CommonCursorMapper {

	/**
	 * Fills a DownloadItem from columns 0 to 9.
	 */
	public static DownloadItem readProfile(Cursor cr) {
		DownloadItem ui = new DownloadItem();
        ui.setItemId(cr.getInt(0));
        ui.setUrl(cr.getString(1));
        ui.setPath(cr.getString(2));
        ui.setPriority(cr.getInt(3));
        ui.setRetryCount(cr.getInt(4));
        ui.setKind(cr.getInt(5));
        ui.setState(cr.getInt(6));
        ui.setProgress(cr.getInt(7));
        ui.setTotal(cr.getInt(8));
        ui.setAttempts(cr.getInt(9));

        return ui;
	}

	/**
	 * Reads five columns, the first as the total and the rest as text.
	 */
	public static ThreadInfo readSimple(Cursor cr) {
		ThreadInfo ui = new ThreadInfo();
		
		ui.setTotal(cr.getInt(0));
		ui.setBody(cr.getString(1));
		ui.setAuthor(cr.getString(2));
		ui.setTimestamp(cr.getString(3));
		ui.setSource(cr.getString(4));
        return ui;
	}
	
    /**
     * Only the page number is set; unlike the ActivityCursorMapper readers, mode and the selected
     * flag are left unset.
     */
    public static UserProfile readActivityItem(Cursor cr, int pageNum) {
        UserProfile mi = new UserProfile();
        mi.setLevel(cr.getInt(0));
        mi.setTypeId(cr.getInt(1));
        mi.setNickname(cr.getString(2));
        mi.setPosition(cr.getInt(3));
        mi.setSignature(cr.getString(4));
        mi.setLocation(cr.getString(5));
        mi.setBirthday(cr.getString(6));
        mi.setHeight(cr.getInt(7));

        mi.setPage(pageNum);

        return mi;
    }

}
