/*
 * Opens a local SQLite database with one table holding a single required text column, and returns
 * all of its rows through a query method. The table is created on first open; a version change
 * drops and recreates it.
 */
package com.galsavik.allapp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "airtel.db";
    public static final int DATABASE_VERSION = 1;
    public static final String AD_TABLE_NAME = "ad_status";

    public static final String COL_AD = "ad_count";

    public static final String CREATE_TABLE_COMPANY = "create table " + AD_TABLE_NAME +
            " (" + COL_AD + " TEXT NOT NUll " + ")";

    Context context;

    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_COMPANY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Dropping the table discards all stored rows on any version change before the empty table
        // is recreated.
        sqLiteDatabase.execSQL("drop table if exists " + AD_TABLE_NAME);
        onCreate(sqLiteDatabase);
    }


    /**
     * Returns a cursor over every row from the readable database, which the caller must close; an
     * empty table yields an empty cursor.
     */
    public Cursor showAdStat() {
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery("SELECT * FROM ad_status", null);
    }
}
