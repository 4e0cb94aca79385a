/*
 * Checks the home screen: a banner in its bottom slot, and the ads that come before its start and
 * info buttons. setUp builds a fresh activity before every test, so a test that builds another one
 * has two home screens listening for ads.
 */
package com.galsavik.allapp.activity;

import static com.galsavik.allapp.Screens.opened;
import static com.galsavik.allapp.Screens.playAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.galsavik.allapp.R;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartInfoActivityTest {
    private StartInfoActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
    }

    @Test
    public void bannerSitsInBottomBanner() {
        ViewGroup bottomBanner = activity.findViewById(R.id.bottomBanner);
        // Only the first child is checked, so the banner must be added ahead of any other view in
        // bottomBanner.
        assertTrue(bottomBanner.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void secondStartPlaysAdThenOpensGrid() {
        activity.findViewById(R.id.start).performClick();
        assertEquals(GridActivity.class.getName(), opened(activity));
        activity.findViewById(R.id.start).performClick();
        assertNull(opened(activity));
        playAd();
        assertEquals(GridActivity.class.getName(), opened(activity));
    }

    @Test
    public void infoAfterStartPlaysAdThenOpensInfo() {
        activity.findViewById(R.id.start).performClick();
        opened(activity);
        // Both buttons share one count: after a single start tap, the first info tap has to wait
        // for an ad.
        activity.findViewById(R.id.info).performClick();
        assertNull(opened(activity));
        playAd();
        assertEquals(InfoActivity.class.getName(), opened(activity));
    }

    @Test
    public void adOpensOneScreenWhenHomeIsOpenTwice() {
        // With the setUp screen and this one both listening, one ad must still give exactly one
        // GridActivity start.
        StartInfoActivity again = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
        again.findViewById(R.id.start).performClick();
        opened(again);
        again.findViewById(R.id.start).performClick();
        playAd();
        assertEquals(GridActivity.class.getName(), opened(again));
        assertNull(opened(again));
    }
}
