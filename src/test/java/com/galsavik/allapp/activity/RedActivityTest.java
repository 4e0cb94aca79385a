/*
 * Checks RedActivity's next button for each way a Unity ad can end: completed, skipped and error.
 * tapNextAndPlay sets the finish state, taps, expects the loading toast and lets the ad run. The
 * controller is kept so that a test can destroy the activity.
 */
package com.galsavik.allapp.activity;

import static com.galsavik.allapp.Screens.opened;
import static com.galsavik.allapp.Screens.playAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galsavik.allapp.R;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedActivityTest {
    private ActivityController<RedActivity> controller;

    private RedActivity tapNextAndPlay(UnityAds.FinishState state) {
        controller = Robolectric.buildActivity(RedActivity.class).setup();
        RedActivity activity = controller.get();
        // This must be set before the tap: show reads it when called and resets it to COMPLETED,
        // so any later ad in the same test completes.
        UnityAds.nextFinishState = state;
        activity.findViewById(R.id.next).performClick();
        assertEquals("Please wait. Ad is loading! If not go back and try again", ShadowToast.getTextOfLatestToast());
        playAd();
        return activity;
    }

    @Test
    public void completedAdOpensStartInfoAndFinishes() {
        RedActivity activity = tapNextAndPlay(UnityAds.FinishState.COMPLETED);
        assertEquals(StartInfoActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedGateIgnoresAdsOfHomeScreen() {
        RedActivity activity = tapNextAndPlay(UnityAds.FinishState.COMPLETED);
        opened(activity);
        // Once the red screen is destroyed, home's ad must not start StartInfoActivity again; only
        // home's two GridActivity starts may appear.
        controller.destroy();
        StartInfoActivity home = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
        View start = home.findViewById(R.id.start);
        start.performClick();
        start.performClick();
        playAd();
        assertEquals(GridActivity.class.getName(), opened(home));
        assertEquals(GridActivity.class.getName(), opened(home));
        assertNull(opened(home));
    }

    @Test
    public void skippedAdOpensNothing() {
        RedActivity activity = tapNextAndPlay(UnityAds.FinishState.SKIPPED);
        // A skipped ad gives no reward: the screen stays open and starts nothing.
        assertEquals("Please complete the video to get the reward!!", ShadowToast.getTextOfLatestToast());
        assertNull(opened(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adErrorAsksForConnectionAndKeepsButtonEnabled() {
        RedActivity activity = tapNextAndPlay(UnityAds.FinishState.ERROR);
        assertEquals("Please check your internet connection!!!", ShadowToast.getTextOfLatestToast());
        assertNull(opened(activity));
        // The button must stay enabled, so a second try is possible.
        assertTrue(activity.findViewById(R.id.next).isEnabled());
    }
}
