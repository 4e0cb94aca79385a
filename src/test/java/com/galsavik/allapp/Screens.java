package com.galsavik.allapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.galsavik.allapp.db.MyDatabaseHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the tests read off the app: the screen an activity opened, the ad_status rows. */
public final class Screens {
    private Screens() {
    }

    /** The class name of the next activity that the activity started, or null. */
    public static String opened(Activity activity) {
        // Each call takes the intent off Robolectric's queue, so a test can call opened only to
        // drop one, and the next call sees the one after.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Lets a shown ad play to its end. */
    public static void playAd() {
        // Runs what is posted to the main looper, including the ad end that UnityAds.show posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = new MyDatabaseHelper(RuntimeEnvironment.getApplication()).showAdStat()) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }
}
