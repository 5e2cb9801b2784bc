/*
 * Checks the splash screen's fetch of ad unit ids. Each test serves a JSON object from a local
 * AdConfigServer, has SplashScrean read it, then inspects the stored preferences and the ads on a
 * test screen. fireAds starts the server, and stop closes it after each test. One test sends every
 * id and follows the app into a test and its results; the other leaves ids out and checks which
 * come back empty.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    /**
     * The order matters to the second test, which expects the ids after a missing one in this list
     * to come back empty.
     */
    static final String[] IDS = {"ApId", "roadsignsB", "roadsignsI", "webviewB", "webviewI", "TestB", "TestIN", "TestOUT", "resultaB", "CorrectionB"};
    AdConfigServer server;

    /** Serves the JSON text on this machine and has a started SplashScrean read it. */
    SplashScrean fireAds(String json) throws IOException, InterruptedException {
        File file = File.createTempFile("ads", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        int port;
        // Port 0 lets the system pick a free port; the socket is closed before the server binds
        // it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server = new AdConfigServer(port, file);
        server.start();
        SplashScrean splash = (SplashScrean) AppRun.launch();
        splash.fireAds("http://127.0.0.1:" + port);
        // CorrectionB is the last id. The wait ends once it holds any value, the empty string
        // included, for up to 200 rounds of 50 ms.
        AppRun.waitFor(() -> AppRun.prefs().getString("CorrectionB", null));
        return splash;
    }

    @After
    public void stop() throws InterruptedException {
        server.stop(1000);
    }

    @Test
    public void theAdIdsAreStoredAndATestShowsItsBannerAndInterstitial() throws Exception {
        StringBuilder json = new StringBuilder("{");
        // Builds {"ApId":"unit-ApId","roadsignsB":"unit-roadsignsB",...}; the trailing comma is
        // cut before the closing brace.
        for (String id : IDS) json.append('"').append(id).append("\":\"unit-").append(id).append("\",");
        json.setLength(json.length() - 1);
        // English, so the question compared below comes from the English data.
        AppRun.prefs().edit().putString("lg", "en").apply();
        SplashScrean splash = fireAds(json.append('}').toString());
        for (String id : IDS)
            if (!id.equals("ApId")) assertEquals("unit-" + id, AppRun.prefs().getString(id, null));

        Activity home = AppRun.next(splash);
        AppRun.tap(TakeTestTest.testsList(home), 0);
        Activity test = AppRun.next(home);
        ViewGroup ads = test.findViewById(R.id.adView);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // the banner takes its own height and leaves the question on screen
        TextView question = test.findViewById(R.id.Ttitle_test);
        assertEquals(new DataHelper(test).getAllQuestion(1, "en").get(0).getTitle(), question.getText().toString());
        // The question's container must keep a height above zero beside the banner.
        assertTrue(((View) question.getParent().getParent()).getHeight() > 0);
        assertTrue(question.getGlobalVisibleRect(new Rect()));
        // 50 dp in pixels: at density 1.0 that is 50, at 2.0 it is 100.
        assertEquals(Math.round(50 * test.getResources().getDisplayMetrics().density), ads.getChildAt(0).getHeight());
        // One approval for each of the ten questions the test holds.
        for (int i = 0; i < 10; i++) test.findViewById(R.id.Tapprove).performClick();
        // the results open once the interstitial is dismissed
        assertTrue(AppRun.next(test) instanceof Resulta_Activity);
    }

    @Test
    public void theFirstMissingIdLeavesItAndTheOnesAfterItEmpty() throws Exception {
        fireAds("{\"ApId\":\"app\",\"roadsignsB\":\"rb\",\"roadsignsI\":\"ri\",\"webviewB\":\"wb\",\"TestB\":\"tb\"}");
        assertEquals("wb", AppRun.prefs().getString("webviewB", null));
        // TestB was sent, yet it comes after the missing webviewI and so is expected empty.
        for (String id : new String[]{"webviewI", "TestB", "TestIN", "TestOUT", "resultaB", "CorrectionB"})
            assertEquals("", AppRun.prefs().getString(id, null));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), Test_Activity.class).putExtra("position", 1).putExtra("title", "1");
        assertEquals(0, ((ViewGroup) AppRun.open(start).findViewById(R.id.adView)).getChildCount());
    }
}
