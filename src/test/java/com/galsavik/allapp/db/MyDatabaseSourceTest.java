/*
 * Writes two rows through MyDatabaseSource and reads them back with a new MyDatabaseHelper.
 */
package com.galsavik.allapp.db;

import static org.junit.Assert.assertEquals;

import com.galsavik.allapp.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseSourceTest {
    @Test
    public void addAdStatRowsComeBackInOrder() {
        MyDatabaseSource source = new MyDatabaseSource(RuntimeEnvironment.getApplication());
        source.addAdStat("2");
        source.addAdStat("1");
        // Expecting "2" before "1" shows that rows come back in insertion order, not sorted by
        // value.
        assertEquals(Arrays.asList("2", "1"), Screens.rows());
    }
}
