/*
 * Shows a start screen with two buttons that open either a grid screen or an info screen, with a
 * Unity banner at the bottom and an interstitial ad on alternating presses. A press count shared
 * by both buttons decides, click by click, whether to navigate at once or to show an interstitial.
 * When an ad is shown, the press records its target in clicl and sets adShown. The interstitial
 * listener later reads both values to open the chosen screen once the ad ends or fails. onDestroy
 * detaches the listener and destroys the banner.
 */
package com.galsavik.allapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.Constant;
import com.galsavik.allapp.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class StartInfoActivity extends AppCompatActivity {
    ImageView start, info;
   RelativeLayout bottomBannerView;
   BannerView bottomBanner;
   String TAG = "jordan";
    /**
     * Set to "start" or "info" for the ad listener; any value other than "start" makes the
     * listener open InfoActivity.
     */
    String clicl = "";
  /**
   * Shared by both buttons and only ever 0 or 1: a direct navigation sets it to 1, and the next
   * press from either button resets it to 0 and shows an ad. For example, start then info opens
   * GridActivity at once, then shows an ad and opens InfoActivity after it.
   */
  int count=0;
    Boolean enableLoad=true;
    // Set when a press here shows an ad; only that ad's end or error moves the user on.
    boolean adShown = false;
    UnityInterstitalAdsListener adsListener;
    UnityBannerListener bannerListener=new UnityBannerListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_info);
        // This first initialization passes no listener; the second call below registers
        // adsListener, which receives the interstitial callbacks.
        UnityAds.initialize(this, Constant.unityGameID, null, Constant.testMode,enableLoad);

        // The banner is fixed at 320x50 and added to the bottomBanner layout before loading, so it
        // appears in place once filled.
        bottomBanner=new BannerView(this, Constant.bannerPlacement, new UnityBannerSize(320,50));
        bottomBanner.setListener(bannerListener);
        bottomBannerView = findViewById(R.id.bottomBanner);
        bottomBannerView.addView(bottomBanner);
        bottomBanner.load();
        adsListener = new UnityInterstitalAdsListener();
        UnityAds.initialize(this, Constant.unityGameID, adsListener,Constant.testMode);
        start = findViewById(R.id.start);
        // Every second click shows an interstitial; the ad listener then opens the screen picked in clicl.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count==1) {
                    count=0;
                    adShown = true;
                    // The target screen is not opened here; the listener opens it after the ad
                    // finishes or fails.
                    UnityAds.show(StartInfoActivity.this, Constant.interstitial_id);
                    clicl = "start";
                }else {
                    clicl = "start";
                    count++;
                    Intent intent = new Intent(StartInfoActivity.this, GridActivity.class);
                    startActivity(intent);
                }
                }


        });
        info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count==1) {
                    count=0;
                    clicl = "info";
                    adShown = true;
                    UnityAds.show(StartInfoActivity.this, Constant.interstitial_id);

                } else {
                    count++;
                    Log.d("count",String.valueOf(count));
                    Intent intent = new Intent(StartInfoActivity.this, InfoActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps later ad callbacks from starting activities out of a
        // destroyed screen, and destroying the banner releases its view.
        UnityAds.removeListener(adsListener);
        bottomBanner.destroy();
    }
    private class UnityInterstitalAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Ignores finish events not caused by a press here; clearing adShown first means one
            // ad opens only one screen.
            if (!adShown) {
                return;
            }
            adShown = false;
            // Every finish state, including a skipped ad, navigates the same way.
            if (clicl.equals("start")) {
                Intent intent = new Intent(StartInfoActivity.this, GridActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(StartInfoActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Errors navigate the same way as a finished ad, so a failed ad never leaves the user
         * stuck on this screen; an error with no ad shown from here, such as a failed
         * initialization, opens nothing.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            if (!adShown) {
                return;
            }
            adShown = false;
            if (clicl.equals("start")) {
                Intent intent = new Intent(StartInfoActivity.this, GridActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(StartInfoActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        }
    }
    /**
     * Banner load, click and failure events are received but trigger no action.
     */
    private class UnityBannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }


    }
}
