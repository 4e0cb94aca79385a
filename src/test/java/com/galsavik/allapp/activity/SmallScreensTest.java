/*
 * Each test starts one screen in Robolectric and checks its single effect: a screen started by a
 * button, a shown extra, or a shown string.
 */
package com.galsavik.allapp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsavik.allapp.R;
import com.galsavik.allapp.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens with one job each: GetItActivity, DetailsActivity and Privacy. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    @Test
    public void getItOpensInfo() {
        GetItActivity activity = Robolectric.buildActivity(GetItActivity.class).setup().get();
        activity.findViewById(R.id.getit).performClick();
        assertEquals(InfoActivity.class.getName(), Screens.opened(activity));
    }

    @Test
    public void detailsShowsTextExtra() {
        // The extra key is "text", the same key InfoActivityTest reads from the intents that open
        // details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("text", "tile text");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("tile text", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void privacyShowsStatement() {
        Privacy activity = Robolectric.buildActivity(Privacy.class).setup().get();
        // The statement is expected as the first child of the window's content frame, so the cast
        // fails if the screen's content view is not a TextView.
        TextView statement = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.privacy), statement.getText().toString());
    }
}
