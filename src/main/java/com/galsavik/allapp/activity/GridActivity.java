/*
 * Counts taps on a sixteen-image grid and shows a Unity interstitial once the tap count reaches 2,
 * keeping the count in the ad_status table between visits. onCreate initializes UnityAds with an
 * inner listener, loads the last stored count into countStr and attaches this activity as click
 * listener to every image. Each tap runs onClick, then checking, then showingAdAfterTwoClicks,
 * which either opens GetItActivity directly or shows the ad and leaves the listener to open it.
 * count and countStr are shared with that listener, which clears both and the table after an ad
 * finishes.
 */
package com.galsavik.allapp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.Constant;
import com.galsavik.allapp.R;
import com.galsavik.allapp.db.MyDatabaseHelper;
import com.galsavik.allapp.db.MyDatabaseSource;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class GridActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView btn1_ua1wtlt,btn2_ua1wtlt,btn3_ua1wtlt,btn4_ua1wtlt,btn5_ua1wtlt,btn6_ua1wtlt,btn7_ua1wtlt,btn8_ua1wtlt,btn9_ua1wtlt,btn10_ua1wtlt,btn11_ua1wtlt,btn12_ua1wtlt
            ,btn13_ua1wtlt,btn14_ua1wtlt,btn15_ua1wtlt,btn16_ua1wtlt;
    /**
     * Taps since onCreate or the last reset, held in memory only, while countStr carries the
     * stored value across instances.
     */
    int count = 0;
    MyDatabaseHelper myDatabaseHelper;
    /**
     * Last ad_count read from the ad_status table, or "0" once this screen has emptied it; parsed
     * with Integer.parseInt, so a non-numeric value throws.
     */
    String countStr = "0";
    String TAG="danish";
    // Set when a click here shows an ad; only that ad's end or error is acted on.
    boolean adShown = false;
    /**
     * Kept in a field so onDestroy can remove the same listener instance from UnityAds.
     */
    UnityInterstitalAdsListener adsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        adsListener = new UnityInterstitalAdsListener();
        UnityAds.initialize(this, Constant.unityGameID, adsListener, Constant.testMode);

        myDatabaseHelper = new MyDatabaseHelper(GridActivity.this);
        // Each row's ad_count overwrites countStr, so only the last row's value survives the loop;
        // any value above 4 clears the table and it.
        Cursor cursor = myDatabaseHelper.showAdStat();
        if (cursor.getCount() != 0)
        {
            while (cursor.moveToNext())
            {
                countStr = cursor.getString(cursor.getColumnIndex("ad_count"));
                if (Integer.parseInt(countStr) > 4)
                {
                    deleteTable();
                    countStr = "0";
                }
            }
        }
        else {
            MyDatabaseSource databaseSource = new MyDatabaseSource(GridActivity.this);
            // An empty table gets a "0" row, and countStr keeps its initial "0".
            databaseSource.addAdStat("0");
        }
        cursor.close();


        btn1_ua1wtlt=findViewById(R.id.btn1_ua1wtlt);
        btn2_ua1wtlt=findViewById(R.id.btn2_ua1wtlt);
        btn3_ua1wtlt=findViewById(R.id.btn3_ua1wtlt);
        btn4_ua1wtlt=findViewById(R.id.btn4_ua1wtlt);
        btn5_ua1wtlt=findViewById(R.id.btn5_ua1wtlt);
        btn6_ua1wtlt=findViewById(R.id.btn6_ua1wtlt);
        btn7_ua1wtlt=findViewById(R.id.btn7_ua1wtlt);
        btn8_ua1wtlt=findViewById(R.id.btn8_ua1wtlt);
        btn9_ua1wtlt=findViewById(R.id.btn9_ua1wtlt);
        btn10_ua1wtlt=findViewById(R.id.btn10_ua1wtlt);
        btn11_ua1wtlt=findViewById(R.id.btn11_ua1wtlt);
        btn12_ua1wtlt=findViewById(R.id.btn12_ua1wtlt);
        btn13_ua1wtlt=findViewById(R.id.btn13_ua1wtlt);
        btn14_ua1wtlt=findViewById(R.id.btn14_ua1wtlt);
        btn15_ua1wtlt=findViewById(R.id.btn15_ua1wtlt);
        btn16_ua1wtlt=findViewById(R.id.btn16_ua1wtlt);


        btn1_ua1wtlt.setOnClickListener(this);
        btn2_ua1wtlt.setOnClickListener(this);
        btn3_ua1wtlt.setOnClickListener(this);
        btn4_ua1wtlt.setOnClickListener(this);
        btn5_ua1wtlt.setOnClickListener(this);
        btn6_ua1wtlt.setOnClickListener(this);
        btn7_ua1wtlt.setOnClickListener(this);
        btn8_ua1wtlt.setOnClickListener(this);
        btn9_ua1wtlt.setOnClickListener(this);
        btn10_ua1wtlt.setOnClickListener(this);
        btn11_ua1wtlt.setOnClickListener(this);
        btn12_ua1wtlt.setOnClickListener(this);
        btn13_ua1wtlt.setOnClickListener(this);
        btn14_ua1wtlt.setOnClickListener(this);
        btn15_ua1wtlt.setOnClickListener(this);
        btn16_ua1wtlt.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        // Any grid image, or a view with id iv_back_ua1wtlt, counts as a tap; other ids fall
        // through with no effect.
        if (v.getId() ==R.id.btn1_ua1wtlt||v.getId() ==R.id.btn2_ua1wtlt||v.getId() ==R.id.btn3_ua1wtlt||v.getId() ==R.id.btn4_ua1wtlt||
        v.getId() ==R.id.btn5_ua1wtlt||v.getId() ==R.id.btn6_ua1wtlt||v.getId() ==R.id.btn7_ua1wtlt||v.getId() ==R.id.btn8_ua1wtlt||
        v.getId() ==R.id.btn9_ua1wtlt||v.getId() ==R.id.btn10_ua1wtlt||v.getId() ==R.id.btn11_ua1wtlt||v.getId() ==R.id.btn12_ua1wtlt||
        v.getId() ==R.id.btn13_ua1wtlt||v.getId() ==R.id.btn14_ua1wtlt||v.getId() ==R.id.btn15_ua1wtlt||v.getId() ==R.id.btn16_ua1wtlt||
        v.getId() ==R.id.btn3_ua1wtlt ||v.getId() ==R.id.iv_back_ua1wtlt){
            checking();
        }
    }
    /**
     * Every counted tap passes through here, so count rises by one before showingAdAfterTwoClicks
     * decides what to open.
     */
    private void checking() {
        count++;
        showingAdAfterTwoClicks();
    }

    /**
     * With both the session count and the stored count at 2 or more, the table is cleared and
     * count resets; otherwise the new count is stored and, unless it or the stored count is 2,
     * GetItActivity opens.
     * Example: first click gives count 1, stores "1", opens GetItActivity.
     */
    private void showingAdAfterTwoClicks() {

        // Example with countStr "3": tap 1 stores "1" and opens GetItActivity; tap 2 clears the
        // table and resets count to 0, and since neither count nor countStr is then 2, that tap
        // opens nothing.
        if (count >= 2 && Integer.parseInt(countStr) >= 2) {
            deleteTable();
            count = 0;
        } else {
            MyDatabaseSource databaseSource = new MyDatabaseSource(GridActivity.this);
            databaseSource.addAdStat(String.valueOf(count));
            // Example with countStr "2": tap 1 stores "1" but is held here, and the ad shown below
            // opens GetItActivity instead.
            if (count != 2 && Integer.parseInt(countStr) != 2) {
                Intent intent = new Intent(GridActivity.this, GetItActivity.class);
                startActivity(intent);
            }

        }
        // Count is 2 or the stored count is 2: the interstitial is shown, and its
        // listener opens GetItActivity instead of the else branch.
        if (count == 2 || Integer.parseInt(countStr) == 2) {
            adShown = true;
            UnityAds.show(GridActivity.this, Constant.interstitial_id);

        }
    }


    /**
     * Removes every row of ad_status, then closes myDatabaseHelper; resetting countStr is left to
     * the caller.
     */
    private void deleteTable()
    {
        SQLiteDatabase sqLiteDatabase = myDatabaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from ad_status");
        myDatabaseHelper.close();
    }


    /**
     * Public with a single View parameter, the signature a layout's android:onClick needs; it
     * opens StartInfoActivity and finishes this screen so back does not return here.
     */
    public void backOnClickk(View view) {
        Intent intent = new Intent(GridActivity.this, StartInfoActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate so later ad events no longer reach this
        // screen's fields.
        UnityAds.removeListener(adsListener);
    }
    private class UnityInterstitalAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            // Any finish state, completed, skipped or error, resets count, countStr and the table,
            // so the next ad again needs two taps.
            if (!adShown) {
                return;
            }
            adShown = false;

            deleteTable();
            count = 0;
            countStr = "0";
            Intent intent = new Intent(GridActivity.this, GetItActivity.class);
            startActivity(intent);

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // An error opens GetItActivity without any reset: count stays 2, so with countStr "0"
            // the next tap makes it 3 and opens GetItActivity with no ad.
            if (!adShown) {
                return;
            }
            adShown = false;

            Intent intent = new Intent(GridActivity.this, GetItActivity.class);
            startActivity(intent);

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }
    }
}
