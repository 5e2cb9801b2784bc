/*
 * Checks the bundled data through DataHelper. Each of the 66 tests in ar, en and ur must have ten
 * questions with contiguous ids, answers 1 to 3, and image files where one is named. The five sign
 * categories must add up to the sixth.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.dalvarel.driving.saudi.allversion.utility.FlagsSinge;
import com.dalvarel.driving.saudi.allversion.utility.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    @org.junit.Test
    public void everyTestInEveryLanguageHasItsTenQuestionsAndTheirImages() throws IOException {
        // Runs the app to a real screen to give DataHelper a context with the app's assets.
        Activity screen = AppRun.start();
        DataHelper data = new DataHelper(screen);
        for (String lg : new String[]{"ar", "en", "ur"}) {
            for (int n = 1; n <= 66; n++) {
                List<Test> questions = data.getAllQuestion(n, lg);
                assertEquals(10, questions.size());
                for (int i = 0; i < 10; i++) {
                    Test q = questions.get(i);
                    // Ids run on across tests: test 7's fifth question (i = 4) has 70 - 9 + 4 =
                    // 65.
                    assertEquals(10 * n - 9 + i, q.getID());
                    assertTrue(q.getAnswer().matches("[123]"));
                    // Opening throws when the gif is missing, which fails the test; "none" marks a
                    // question without an image.
                    if (!q.getIDimg().equals("none")) screen.getAssets().open("Test" + lg + "/" + q.getIDimg() + ".gif").close();
                }
            }
        }
        // The three-argument form fetches one question by its 0-based place in the test.
        assertEquals(data.getAllQuestion(7, "en").get(4).getTitle(), data.getAllQuestion(7, 4, "en").getTitle());
    }

    @org.junit.Test
    public void signsComeByCategoryAndLanguageTheSixthHoldingThemAll() throws IOException {
        Activity screen = AppRun.start();
        DataHelper data = new DataHelper(screen);
        int all = data.getAllFlags(6, "en").size();
        int sum = 0;
        for (int category = 1; category <= 5; category++) {
            List<FlagsSinge> signs = data.getAllFlags(category, "en");
            assertTrue(signs.size() >= 2);
            for (FlagsSinge sign : signs) assertEquals(category, sign.getCategorie());
            sum += signs.size();
        }
        // Each sign sits in its own category, and together categories 1 to 5 match the full list
        // of category 6 in number.
        assertEquals(all, sum);
        // any language but ar and en is Urdu
        assertEquals(data.getAllFlags(6, "ur").get(0).getDescription(), data.getAllFlags(6, "fr").get(0).getDescription());
        for (String lg : new String[]{"ar", "en", "ur"})
            for (FlagsSinge sign : data.getAllFlags(6, lg)) screen.getAssets().open(lg + "/" + sign.getCardId() + ".gif").close();
    }
}
