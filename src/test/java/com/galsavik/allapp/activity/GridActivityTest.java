/*
 * Drives GridActivity's tiles and back arrow, and checks which screens it opens and which
 * ad_status rows it leaves. Rows are read with Screens.rows, and each Screens.opened call consumes
 * one recorded start. playAd runs the main looper, so a shown ad delivers its start and finish to
 * every listener of the app.
 */
package com.galsavik.allapp.activity;

import static com.galsavik.allapp.Screens.opened;
import static com.galsavik.allapp.Screens.playAd;
import static com.galsavik.allapp.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galsavik.allapp.R;
import com.galsavik.allapp.db.MyDatabaseSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
    private GridActivity start() {
        return Robolectric.buildActivity(GridActivity.class).setup().get();
    }

    @Test
    public void firstClickStoresOneAndOpensGetIt() {
        GridActivity activity = start();
        activity.findViewById(R.id.btn7_ua1wtlt).performClick();
        // Starting the screen with an empty table writes "0", and the tap appends "1".
        assertEquals(Arrays.asList("0", "1"), rows());
        assertEquals(GetItActivity.class.getName(), opened(activity));
    }

    @Test
    public void secondClickPlaysAdThenEmptiesTableAndOpensGetIt() {
        GridActivity activity = start();
        activity.findViewById(R.id.btn1_ua1wtlt).performClick();
        // Pops the first GetItActivity start, so the null check below sees only the second tap.
        opened(activity);
        activity.findViewById(R.id.btn16_ua1wtlt).performClick();
        assertNull(opened(activity));
        playAd();
        assertTrue(rows().isEmpty());
        assertEquals(GetItActivity.class.getName(), opened(activity));
    }

    @Test
    public void backOpensStartInfoAndFinishes() {
        GridActivity activity = start();
        activity.findViewById(R.id.iv_back_ua1wtlt).performClick();
        assertEquals(StartInfoActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adOfAnotherScreenLeavesGridAlone() {
        // The grid stays alive and listening while home's ad plays, yet it must neither touch its
        // "0" row nor start a screen, which leaves home's single GridActivity start.
        start();
        StartInfoActivity home = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
        home.findViewById(R.id.start).performClick();
        opened(home);
        home.findViewById(R.id.start).performClick();
        playAd();
        assertEquals(Arrays.asList("0"), rows());
        assertEquals(GridActivity.class.getName(), opened(home));
        assertNull(opened(home));
    }

    @Test
    public void storedTwoShowsOneAdThenCountsAfresh() {
        // With "2" already stored, the first tap goes through an ad; after that the count starts
        // over, so the second tap leaves the single row "1".
        new MyDatabaseSource(RuntimeEnvironment.getApplication()).addAdStat("2");
        GridActivity activity = start();
        activity.findViewById(R.id.btn2_ua1wtlt).performClick();
        playAd();
        assertEquals(GetItActivity.class.getName(), opened(activity));
        assertNull(opened(activity));
        activity.findViewById(R.id.btn5_ua1wtlt).performClick();
        playAd();
        assertEquals(Arrays.asList("1"), rows());
        assertEquals(GetItActivity.class.getName(), opened(activity));
        assertNull(opened(activity));
    }

    @Test
    public void storedCountAboveFourEmptiesTable() {
        new MyDatabaseSource(RuntimeEnvironment.getApplication()).addAdStat("5");
        // Startup alone, with "5" stored, empties the table and writes no "0".
        start();
        assertTrue(rows().isEmpty());
    }
}
