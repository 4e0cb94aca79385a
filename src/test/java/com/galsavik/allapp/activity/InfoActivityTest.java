/*
 * Checks how InfoActivity's tiles open DetailsActivity, and when an ad has to play first, based on
 * the taps made and the count stored in ad_status.
 */
package com.galsavik.allapp.activity;

import static com.galsavik.allapp.Screens.playAd;
import static com.galsavik.allapp.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galsavik.allapp.R;
import com.galsavik.allapp.Screens;
import com.galsavik.allapp.db.MyDatabaseSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private InfoActivity start() {
        return Robolectric.buildActivity(InfoActivity.class).setup().get();
    }

    /**
     * Pops one recorded start, so two calls expect two starts; if nothing was started,
     * getComponent fails with NullPointerException.
     */
    private String detailsText(InfoActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("text");
    }

    @Test
    public void tileOpensDetailsWithItsText() {
        InfoActivity activity = start();
        activity.findViewById(R.id.four).performClick();
        assertEquals(activity.getString(R.string.text4), detailsText(activity));
    }

    @Test
    public void thirdClickPlaysAdThenOpensDetailsWithClickedText() {
        InfoActivity activity = start();
        activity.findViewById(R.id.one).performClick();
        activity.findViewById(R.id.two).performClick();
        // Drops the details starts of the first two taps, so the third tap is judged alone.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.six).performClick();
        // The third tap starts nothing until the ad ends; then the details carry that tile's text,
        // text6, not an earlier one.
        assertNull(Screens.opened(activity));
        playAd();
        assertEquals(activity.getString(R.string.text6), detailsText(activity));
    }

    @Test
    public void adOpensDetailsOnceWhenInfoIsOpenTwice() {
        // This first instance stays alive with its own listener, yet the ad must still yield
        // exactly one details screen.
        start();
        InfoActivity activity = start();
        activity.findViewById(R.id.one).performClick();
        activity.findViewById(R.id.two).performClick();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.three).performClick();
        playAd();
        assertEquals(activity.getString(R.string.text3), detailsText(activity));
        assertNull(Screens.opened(activity));
    }

    @Test
    public void backOpensStartInfo() {
        InfoActivity activity = start();
        // The back control is found by its label, and get(0) throws IndexOutOfBoundsException if
        // no view shows that text.
        ArrayList<View> back = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(back, activity.getString(R.string.back),
                View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertEquals(StartInfoActivity.class.getName(), Screens.opened(activity));
    }

    @Test
    public void storedCountAboveTwoEmptiesTableAndCountsAfresh() {
        new MyDatabaseSource(RuntimeEnvironment.getApplication()).addAdStat("3");
        InfoActivity activity = start();
        // A stored "3" is cleared when the screen starts, and no new row replaces it.
        assertTrue(rows().isEmpty());
        activity.findViewById(R.id.five).performClick();
        // Idles the looper in case the tap waits on an ad; either way, exactly one details start
        // with text5 must follow.
        playAd();
        assertEquals(activity.getString(R.string.text5), detailsText(activity));
        assertNull(Screens.opened(activity));
    }
}
