/*
 * Stores a list of LbsSearchQuery objects as rows of the LbsType table in brasanix_lbs.db. The
 * class's fields carry the type data: page is typeId, keyword is typeName, sortOrder is typeImage
 * and total is parentTypeId. getInstance builds one shared instance, and its constructor creates
 * the table if it is absent. saveTypes calls clearTable, then inserts or updates each item.
 * loadTypes reads every row back into new LbsSearchQuery objects. Each method opens its own
 * database handle and closes it before it returns.
 */
package com.brasanix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.ui.activity.lbs.model.LbsSearchQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LbsTypeDao extends BaseDatabase {

    /**
     * Kept from the first getInstance call, and used by openDatabase each time a handle is needed.
     */
    private Context context;
    private static LbsTypeDao instance;

    private LbsTypeDao(Context context) {
        this.context = context;
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            String sqlTypes = new StringBuilder(
                    "CREATE TABLE IF NOT EXISTS LbsType(").append("typeId")
                    .append(" INTEGER PRIMARY KEY,").append("typeName")
                    .append(" TEXT,").append("typeImage").append(" TEXT,")
                    .append("parentTypeId").append(" INTEGER);").toString();
            db.execSQL(sqlTypes);
        } finally {
            db.close();
        }
    }

    /**
     * Later calls return the first instance, whatever context they pass.
     */
    public static LbsTypeDao getInstance(Context context) {
        if (instance == null)
            instance = new LbsTypeDao(context);
        return instance;
    }

    @Override
    protected final SQLiteDatabase openDatabase() {
        return context.openOrCreateDatabase("brasanix_lbs.db", 0, null);
    }

    public final boolean saveTypes(List types) {
        clearTable("LbsType");
        SQLiteDatabase db = null;
        try {
            db = openDatabase();
            LbsSearchQuery query;
            for (Iterator iterator = types.iterator(); iterator.hasNext(); ) {
                query = (LbsSearchQuery) iterator.next();
                ContentValues values = new ContentValues();
                values.put("typeName", query.getKeyword());
                values.put("typeImage", query.getSortOrder());
                values.put("parentTypeId", Integer.valueOf(query.getTotal()));
                // The exists result chooses between an update by typeId and an insert with typeId
                // added, so two items that share page 5 leave one row holding the later item's
                // values.
                if (exists("LbsType", "typeId", query.getPage())) {
                    db.update("LbsType", values, (new StringBuilder(
                            "typeId=")).append(query.getPage()).toString(), null);
                } else {
                    values.put("typeId", Integer.valueOf(query.getPage()));
                    db.insertOrThrow("LbsType", null, values);
                }
            }

        } catch (Exception e) {
            // Any failure returns false, including a ClassCastException from an element that is
            // not an LbsSearchQuery; rows written before it stay in the table.
            return false;
        } finally {
            if (db != null)
                db.close();
        }
        return true;
    }

    public final List loadTypes() {
        List types = new ArrayList();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = openDatabase();
            cursor = db.rawQuery("select * from LbsType", null);
            // Columns are read by index, which relies on select * returning the CREATE TABLE
            // order: typeId, typeName, typeImage, parentTypeId.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                LbsSearchQuery type = new LbsSearchQuery();
                type.setPage(cursor.getInt(0));
                type.setKeyword(cursor.getString(1));
                type.setSortOrder(cursor.getString(2));
                type.setTotal(cursor.getInt(3));
                types.add(type);
            }

        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        // After an error the list holds only the rows read before it; an empty table gives an
        // empty list.
        return types;
    }
}
