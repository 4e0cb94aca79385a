/*
 * Lists six items that each open DetailsActivity with their own string resource, shows a Unity
 * interstitial on the third tap, and holds a 320 by 50 banner at the bottom. onCreate loads the
 * banner, initializes UnityAds with an inner listener and reads the last stored count from the
 * ad_status table into countStr. Each tap raises count and calls showingAdAfterThreeClicks, which
 * records the count and either starts DetailsActivity at once or shows the ad and stores the
 * tapped text in intentValueG. adShown, count and intentValueG are shared between this click path
 * and the listener.
 */
package com.galsavik.allapp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.Constant;
import com.galsavik.allapp.R;
import com.galsavik.allapp.db.MyDatabaseHelper;
import com.galsavik.allapp.db.MyDatabaseSource;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class InfoActivity extends AppCompatActivity {


    RelativeLayout one,two,three,four,five,six;
    String TAG = "Danish";
    String click = "";
    /**
     * Taps since onCreate, kept in memory only; the ad listener does not reset it.
     */
    int count = 0;
    MyDatabaseHelper myDatabaseHelper;
    String countStr = "0";
    private BannerView bottomBanner;
    private RelativeLayout bottomBannerView;
    private Boolean enableLoad = true;
    /**
     * The tapped item's text, held while the ad plays so the listener can pass it to
     * DetailsActivity.
     */
    private String intentValueG;
    // Set when a tap here shows an ad; only that ad's end or error opens DetailsActivity.
    private boolean adShown = false;
    private UnityInterstitalAdsListener adsListener;


    private UnityBannerListener bannerListener = new UnityBannerListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);


        // UnityAds is initialized twice here: first without a listener, with enableLoad for the
        // banner, then again below with the interstitial listener.
        UnityAds.initialize(this, Constant.unityGameID, null, Constant.testMode, enableLoad);

        // The banner view is placed in the bottomBanner container before load, and destroy in
        // onDestroy ends it.
        bottomBanner = new BannerView(this, Constant.bannerPlacement, new UnityBannerSize(320, 50));
        bottomBanner.setListener(bannerListener);
        bottomBannerView = findViewById(R.id.bottomBanner);

        bottomBannerView.addView(bottomBanner);
        bottomBanner.load();

        adsListener = new UnityInterstitalAdsListener();
        UnityAds.initialize(this, Constant.unityGameID, adsListener, Constant.testMode);

        myDatabaseHelper = new MyDatabaseHelper(InfoActivity.this);
        // Only the last row's ad_count is kept in countStr; a value above 2 clears the table and it,
        // unlike the limit of 4 in GridActivity.
        Cursor cursor = myDatabaseHelper.showAdStat();

        // With no rows, a "0" row is stored and countStr stays at its initial "0".
        if (cursor.getCount() != 0)
        {
            while (cursor.moveToNext())
            {
                countStr = cursor.getString(cursor.getColumnIndex("ad_count"));
                if (Integer.parseInt(countStr) > 2)
                {
                    deleteTable();
                    countStr = "0";
                }
            }
        }
        else {
            MyDatabaseSource databaseSource = new MyDatabaseSource(InfoActivity.this);
            databaseSource.addAdStat("0");
        }
        cursor.close();

        one=findViewById(R.id.one);
        two=findViewById(R.id.two);
        three=findViewById(R.id.three);
        four=findViewById(R.id.four);
        five=findViewById(R.id.five);
        six=findViewById(R.id.six);



        // All six handlers behave the same and differ only in which string resource becomes the
        // text DetailsActivity shows.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                showingAdAfterThreeClicks(getString(R.string.text1));

            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                showingAdAfterThreeClicks(getString(R.string.text2));

            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                showingAdAfterThreeClicks(getString(R.string.text3));


            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                showingAdAfterThreeClicks(getString(R.string.text4));
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                showingAdAfterThreeClicks(getString(R.string.text5));
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                showingAdAfterThreeClicks(getString(R.string.text6));
            }
        });

    }

    /**
     * Every banner callback is empty, so loading, failure and clicks change nothing on this
     * screen.
     */
    private class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }

    }
    /**
     * Example from countStr "0": taps 1 and 2 store "1" and "2" and open DetailsActivity with
     * valueG; tap 3 stores "3", skips the direct start and shows the ad; tap 4 stores "4" and
     * opens DetailsActivity directly with no ad.
     */
    private void showingAdAfterThreeClicks(String valueG) {

        if (count >= 3 && Integer.parseInt(countStr) >= 3) {
            deleteTable();
            count = 0;
        } else {
            MyDatabaseSource databaseSource = new MyDatabaseSource(InfoActivity.this);
            databaseSource.addAdStat(String.valueOf(count));
            // A countStr of 2 does not stop the direct start here; only a count of 3 hands
            // navigation to the ad listener.
            if (count != 3) {
                Intent intent = new Intent(InfoActivity.this, DetailsActivity.class);
                intent.putExtra("text", valueG);
                startActivity(intent);
            }

        }
        // The ad is shown first and intentValueG is set after it; the listener reads that value
        // when the ad ends or fails.
        if (count == 3 || Integer.parseInt(countStr) == 3) {
            adShown = true;
            UnityAds.show(InfoActivity.this, Constant.interstitial_id);
            intentValueG = valueG;

        }
    }


    /**
     * Removes every row of ad_status, then closes myDatabaseHelper.
     */
    private void deleteTable()
    {
        SQLiteDatabase sqLiteDatabase = myDatabaseHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from ad_status");
        myDatabaseHelper.close();
    }

    /**
     * Like GridActivity's back handler, a public View-taking method for android:onClick that opens
     * StartInfoActivity and finishes this screen.
     */
    public void backClick(View view) {
        Intent intent = new Intent(InfoActivity.this, StartInfoActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(adsListener);
        // destroy releases the banner loaded in onCreate, which always assigns bottomBanner before
        // this runs.
        bottomBanner.destroy();
    }
    private class UnityInterstitalAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            // Any finish state, skipped included, opens DetailsActivity with the saved text.
            if (!adShown) {
                return;
            }
            adShown = false;
            // Unlike GridActivity, finishing the ad does not reset count or the table.
            Intent intent = new Intent(InfoActivity.this, DetailsActivity.class);
            intent.putExtra("text", intentValueG);
            startActivity(intent);

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // An error still opens DetailsActivity with the saved text, so a failed ad does not
            // block the tapped item.
            if (!adShown) {
                return;
            }
            adShown = false;
            Intent intent = new Intent(InfoActivity.this, DetailsActivity.class);
            intent.putExtra("text", intentValueG);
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
