package com.galsavik.allapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes rows of the ad_status table through MyDatabaseHelper.
 */
public class MyDatabaseSource {
    MyDatabaseHelper myDatabaseHelper;

    public MyDatabaseSource(Context context) {
        myDatabaseHelper = new MyDatabaseHelper(context);
    }

    /**
     * Stores one new row; earlier rows stay, and showAdStat returns them in insertion order.
     */
    public void addAdStat(String adCount) {
        SQLiteDatabase db = myDatabaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MyDatabaseHelper.COL_AD, adCount);
        db.insert(MyDatabaseHelper.AD_TABLE_NAME, null, values);
        // Closed after every row; the next addAdStat asks the helper for a writable database
        // again.
        myDatabaseHelper.close();
    }
}
