/*
 * Robolectric tests of the app's first screen. With no stored "lg" preference, starting lands on
 * SettingsActivity, and with "lg" set to "en" it lands on HomeActivity.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartCopiesTheDatabaseAndAsksForTheLanguage() {
        Activity screen = AppRun.start();
        assertTrue(screen instanceof SettingsActivity);
        // A missing file has length 0, so this checks that the database file exists and has
        // content.
        assertTrue(screen.getDatabasePath("sadriver.sql").length() > 0);
    }

    @Test
    public void withAStoredLanguageTheSplashOpensHome() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        assertEquals(HomeActivity.class, AppRun.start().getClass());
    }
}
