/*
 * Follows the road-signs tab into CardPageView. One test opens the second category in English with
 * both ad ids stored, and checks its label, pages, banner and the exit through the interstitial.
 * The other opens the sixth category in Arabic and pages through all ten signs. pages walks every
 * page of the pager and returns the descriptions shown.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {
    /** The description shown on each page of a CardPageView, its image checked. */
    static List<String> pages(Activity cards) {
        ViewPager pager = cards.findViewById(R.id.pager);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Moving to each page and letting the looper run creates that page's fragment view,
            // since the pager keeps only nearby pages alive.
            pager.setCurrentItem(i);
            AppRun.idle();
            // For a page already shown, this returns the existing fragment rather than a new one.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertNotNull(((ImageView) page.getView().findViewById(R.id.FiamgeSigne)).getDrawable());
            shown.add(((TextView) page.getView().findViewById(R.id.FtextSigne)).getText().toString());
        }
        return shown;
    }

    @Test
    public void aCategoryOpensItsOwnSignsWithItsAds() {
        AppRun.prefs().edit().putString("lg", "en").putString("roadsignsB", "banner").putString("roadsignsI", "inter").apply();
        Activity home = AppRun.start();
        RecyclerView categories = home.findViewById(R.id.Rlistecard);
        assertEquals(6, categories.getAdapter().getItemCount());
        TextView second = AppRun.row(categories, 1).findViewById(R.id.textcard);
        assertEquals("Regulatory signs", second.getText().toString());
        assertNotNull(((ImageView) AppRun.row(categories, 1).findViewById(R.id.imagecard)).getDrawable());

        AppRun.tap(categories, 1);
        Activity cards = AppRun.next(home);
        // The category number is the tapped row plus one.
        assertEquals(2, cards.getIntent().getIntExtra("position", 0));
        TextView label = cards.findViewById(R.id.titre);
        assertEquals("Regulatory signs", label.getText().toString());
        assertEquals("card", label.getTransitionName());
        assertEquals(List.of("Stop", "No entry"), pages(cards));

        // With "roadsignsB" stored, AdsSetup put an AdView in the container as its first child.
        assertTrue(((ViewGroup) cards.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // leaving goes through the interstitial, whose dismissal finishes the screen
        TestsListTest.upArrow(cards).performClick();
        assertTrue(cards.isFinishing());
    }

    @Test
    public void theLastCategoryPagesThroughEverySignInTheChosenLanguage() {
        AppRun.prefs().edit().putString("lg", "ar").apply();
        Activity home = AppRun.start();
        RecyclerView categories = home.findViewById(R.id.Rlistecard);
        // Row 5 is the sixth category, the one holding every sign.
        AppRun.tap(categories, 5);
        List<String> all = pages(AppRun.next(home));
        assertEquals(10, all.size());
        assertEquals("قف", all.get(2));
    }
}
