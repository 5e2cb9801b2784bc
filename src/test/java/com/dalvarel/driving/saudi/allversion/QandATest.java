/*
 * Follows the question-and-answer tab into its topic screens. openTopic stores a language, runs
 * the app to the home screen, switches the pager to the second tab and taps a topic row. page
 * reads back the bundled HTML that the topic's WebView was told to load. The tests check a topic's
 * title and page, the interstitial on leaving, and an Urdu page.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class QandATest {
    static Activity openTopic(String lg, int row) {
        AppRun.prefs().edit().putString("lg", lg).apply();
        Activity home = AppRun.start();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView topics = home.findViewById(R.id.recycleviwe_Qand_answer);
        // Row indexes start at 0, so row 1 opens page2.html, as the first test checks.
        AppRun.tap(topics, row);
        return AppRun.next(home);
    }

    static String page(Activity topic) throws IOException {
        String url = shadowOf((WebView) topic.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Strips the asset URL prefix to get the asset path, for example weben/page2.html.
        try (InputStream in = topic.getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void aTopicOpensItsBundledPageUnderItsTitle() throws IOException {
        Activity topic = openTopic("en", 1);
        assertEquals(" Points table", ((TextView) topic.findViewById(R.id.titre)).getText().toString());
        assertEquals("file:///android_asset/weben/page2.html", shadowOf((WebView) topic.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(page(topic).contains("<h1>Points table</h1>"));
    }

    @Test
    public void theBackArrowOnEveryThirdPageShowsTheLoadedInterstitial() {
        // A stored unit id makes the topic screen load an interstitial.
        AppRun.prefs().edit().putString("webviewI", "web-interstitial").apply();
        Activity topic = openTopic("en", 2);
        Toolbar bar = topic.findViewById(R.id.catoolbarweb);
        // The toolbar's ImageButton child is its navigation arrow, so this clicks the up arrow.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        // The message logged under tag "TAG" tells that the ad was shown.
        assertEquals("The ad was shown.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertTrue(topic.isFinishing());
    }

    @Test
    public void theLastOfTheFiveUrduTopicsHasItsPage() throws IOException {
        Activity topic = openTopic("ur", 4);
        assertTrue(page(topic).contains("<h1>گاڑی کو روکنے کے لئے ہدایات</h1>"));
    }
}
