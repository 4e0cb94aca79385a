/*
 * Checks the manifest wiring: the package's launch intent names RedActivity, and the Application
 * that Robolectric builds is MyAppClass.
 */
package com.galsavik.allapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.galsavik.allapp.activity.RedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherIsRedActivityInMyAppClass() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RedActivity.class.getName(), launch.getComponent().getClassName());
        // Robolectric creates the application class that the manifest declares, so this catches a
        // wrong one.
        assertTrue(app instanceof MyAppClass);
    }
}
