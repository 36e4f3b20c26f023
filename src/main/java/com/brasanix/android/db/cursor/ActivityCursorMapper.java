/*
 * Turns the current row of an already positioned cursor into UserProfile objects without moving
 * the cursor. readActivityPair reads 26 columns as two blocks of 13, the second becoming the first
 * profile's parent, and readActivity reads a shorter single-profile row.
 */
package com.brasanix.android.db.cursor;

import android.database.Cursor;

import com.brasanix.android.ui.activity.model.UserProfile;

public final class ActivityCursorMapper {

    public static UserProfile readActivityPair(Cursor cr, int pageNum, int pageSize) {
        UserProfile me = new UserProfile();
        me.setLevel(cr.getInt(0));
        me.setNickname(cr.getString(1));
        me.setTypeId(cr.getInt(2));
        me.setEmail(cr.getString(3));
        me.setScore(cr.getInt(4));
        me.setAvatarUrl(cr.getString(5));
        me.setLocation(cr.getString(6));
        me.setSequence(cr.getInt(7));
        me.setIndex(cr.getInt(8));
        me.setExtraFlags(cr.getInt(9));
        me.setSignature(cr.getString(10));
        me.setBirthday(cr.getString(11));
        me.setAmount(cr.getInt(12));

        // Columns 13 to 25 repeat the layout of columns 0 to 12, so the query must list both
        // groups in the same order.
        UserProfile mem2 = new UserProfile();
        mem2.setLevel(cr.getInt(13));
        mem2.setNickname(cr.getString(14));
        mem2.setTypeId(cr.getInt(15));
        mem2.setEmail(cr.getString(16));
        mem2.setScore(cr.getInt(17));
        mem2.setAvatarUrl(cr.getString(18));
        mem2.setLocation(cr.getString(19));
        mem2.setSequence(cr.getInt(20));
        mem2.setIndex(cr.getInt(21));
        mem2.setExtraFlags(cr.getInt(22));
        mem2.setSignature(cr.getString(23));
        mem2.setBirthday(cr.getString(24));
        mem2.setAmount(cr.getInt(25));

        me.setParent(mem2);

        // pageNum is stored as page and pageSize as mode, the same pairing readActivity uses.
        me.setPage(pageNum);
        me.setMode(pageSize);
        me.setSelected(true);

        return me;
    }
    
    // return UserProfile
    public static UserProfile readActivity(Cursor cr, int pageNum, int pageSize) {
    	UserProfile bu = new UserProfile();
    	
		// Unlike readActivityPair, column 0 here is the nickname, not the level.
		bu.setNickname(cr.getString(0));
		bu.setPosition(cr.getInt(1));
		bu.setSignature(cr.getString(2));
		bu.setWidth(cr.getInt(3));
		
		bu.setTitle(cr.getString(4));
		bu.setLocation(cr.getString(5));
		bu.setExtraFlags(cr.getInt(6));
		bu.setBirthday(cr.getString(7));
		
		// Column 8 is not read.
		bu.setBannerUrl(cr.getString(9));

		bu.setPage(pageNum);
		bu.setMode(pageSize);
		bu.setSelected(true);
    	return bu;
    }

}
