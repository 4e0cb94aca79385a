/*
 * Puts a rewarded Unity ad in front of StartInfoActivity. onCreate registers a listener and
 * initializes UnityAds; the button shows a toast and then the rewarded placement if it is ready.
 * Only a completed view opens StartInfoActivity and finishes this screen, while a skip or an error
 * only shows a toast. The listener is removed in onDestroy.
 */
package com.galsavik.allapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.Constant;
import com.galsavik.allapp.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class RedActivity extends AppCompatActivity {

    Button started;
    UnityAdsListener adsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red);

        started=findViewById(R.id.next);

        // The listener is added separately because this initialize overload takes none; onDestroy
        // removes it again.
        UnityAds.addListener(adsListener);
        UnityAds.initialize(this, Constant.unityGameID, Constant.testMode);

        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(RedActivity.this, "Please wait. Ad is loading! If not go back and try again",Toast.LENGTH_LONG).show();
                DisplayRewardedAd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(adsListener);
    }
    /**
     * If the rewarded placement is not ready, nothing is shown and no retry is scheduled, so the
     * user must tap again.
     */
    public void DisplayRewardedAd() {
        if (UnityAds.isReady(Constant.rewardedtId)) {
            UnityAds.show(this, Constant.rewardedtId);
        }
    }
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            // Only COMPLETED lets the user through: StartInfoActivity is started and this screen
            // finished so back does not return to it.
            if (state.equals(UnityAds.FinishState.COMPLETED)) {
                Intent intent=new Intent(RedActivity.this,StartInfoActivity .class);
                startActivity(intent);
                finish();
            } else if (state.equals(UnityAds.FinishState.SKIPPED)) {
                // Do not reward the user for skipping the ad.


                Toast.makeText(RedActivity.this, "Please complete the video to get the reward!!", Toast.LENGTH_LONG).show();

            } else if (state.equals(UnityAds.FinishState.ERROR)) {

                Toast.makeText(RedActivity.this, "Please check your internet connection!!!",Toast.LENGTH_SHORT).show();

                // The button is only re-enabled here; nothing disables it.
                started.setEnabled(true);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }
    }
}
