/*
 * Runs the app with no language stored, where the splash leads to the settings screen. It picks
 * English from the "lg" list, then follows the app into the home screen to check its three tabs
 * and their fragments.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalvarel.driving.saudi.allversion.Fragment.QandAnswerFragment;
import com.dalvarel.driving.saudi.allversion.Fragment.SigneFragment;
import com.dalvarel.driving.saudi.allversion.Fragment.TestFragment_card;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void choosingEnglishStoresItAndOpensHomeWithItsThreeTabs() {
        Activity settings = AppRun.start();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) ((AppCompatActivity) settings)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Clicking a list preference opens its choice dialog, which appears once the main looper
        // runs.
        screen.findPreference("lg").performClick();
        AppRun.idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("English", choice.getListView().getAdapter().getItem(1).toString());
        // Position 1 is English, as asserted above; the click stores it and triggers the change
        // listener.
        choice.getListView().performItemClick(null, 1, 1);
        AppRun.idle();

        assertEquals("en", AppRun.prefs().getString("lg", null));
        // The listener finished the settings screen and started HomeActivity, which is opened
        // next.
        assertTrue(settings.isFinishing());
        Activity home = AppRun.next(settings);
        assertTrue(home instanceof HomeActivity);
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Road signs", tabs.getTabAt(0).getText().toString());
        assertEquals("Tests", tabs.getTabAt(2).getText().toString());
        ViewPager pager = home.findViewById(R.id.pager);
        // instantiateItem returns the fragment the adapter holds or builds for that page.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof SigneFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof QandAnswerFragment);
        assertEquals(66, TakeTestTest.testsList(home).getAdapter().getItemCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof TestFragment_card);
    }
}
