/*
 * Robolectric tests that take test 1 from Home's tests tab. testsList switches the pager to page 2
 * and returns its list. background reads the resource id a view's background drawable was built
 * from, so states can be compared with R.drawable ids. The first test answers ten questions with a
 * planned mix of right, wrong and missing picks, then checks the stored "R1" score, the
 * "ResultaList" records, the result rows, the review screen and the score shown back on Home. The
 * other two tests recreate a running test and a review screen.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.dalvarel.driving.saudi.allversion.Fragment.Correction_activity;
import com.dalvarel.driving.saudi.allversion.Fragment.Page_Test_fragment;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {
    /**
     * An answer number n from 1 to 3 maps to ANSWERS[n - 1]. Index n % 3 always lands on another
     * box: 1 gives 1, 2 gives 2, and 3 gives 0.
     */
    static final int[] ANSWERS = {R.id.checkBox, R.id.checkBox2, R.id.checkBox3};

    /** Opens Home's tests tab. */
    static RecyclerView testsList(Activity home) {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
        AppRun.idle();
        return home.findViewById(R.id.TlisteTest);
    }

    static int background(View view) {
        // getCreatedFromResId gives the drawable resource id the background was inflated from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aTestTakenFromHomeIsScoredReviewedAndListed() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        Activity home = AppRun.start();
        AppRun.tap(testsList(home), 0);
        Activity test = AppRun.next(home);
        assertEquals("Test1", ((TextView) test.findViewById(R.id.titre)).getText().toString());

        // right answers but for the second question (a wrong pick) and the third (no pick)
        List<com.dalvarel.driving.saudi.allversion.utility.Test> questions = new DataHelper(test).getAllQuestion(1, "en");
        // Holds each question's correct answer number, parsed from the string getAnswer returns.
        int[] right = new int[10];
        for (int i = 0; i < 10; i++) {
            right[i] = Integer.parseInt(questions.get(i).getAnswer());
            // Checks that the screen shows the questions in the order getAllQuestion(1, "en")
            // returns them.
            assertEquals(questions.get(i).getTitle(), ((TextView) test.findViewById(R.id.Ttitle_test)).getText().toString());
            // Question index 1 gets the always-wrong box ANSWERS[right % 3]. Index 2 gets no pick,
            // and every other question gets its right box.
            if (i == 1) test.findViewById(ANSWERS[right[i] % 3]).performClick();
            else if (i != 2) test.findViewById(ANSWERS[right[i] - 1]).performClick();
            test.findViewById(R.id.Tapprove).performClick();
        }
        // Eight of ten are right, and the score is stored under "R1" for test 1.
        assertEquals(8, AppRun.prefs().getInt("R1", -1));
        Activity results = AppRun.next(test);
        assertTrue(test.isFinishing());
        List<String> records = results.getIntent().getStringArrayListExtra("ResultaList");
        // Each record reads as test, question index, right flag, picked answer (0 when none) and
        // right answer. For example, with right answer 2 the wrong pick is 2 % 3 + 1 = 3, giving
        // "1-1-0-3-2".
        assertEquals(Arrays.asList("1-0-1-" + right[0] + "-" + right[0], "1-1-0-" + (right[1] % 3 + 1) + "-" + right[1],
                "1-2-0-0-" + right[2]), records.subList(0, 3));

        assertEquals("Result : 8/10", ((CollapsingToolbarLayout) results.findViewById(R.id.collapsing_toolbar_layout)).getTitle().toString());
        RecyclerView rows = results.findViewById(R.id.recycleviwe_resulta);
        assertEquals(10, rows.getAdapter().getItemCount());
        TextView first = AppRun.row(rows, 0).findViewById(R.id.Test_number_Resulta);
        TextView second = AppRun.row(rows, 1).findViewById(R.id.Test_number_Resulta);
        assertEquals("Question : 1", first.getText().toString());
        // A right answer's row number gets true_etat, and the wrong one's gets resulta_etat.
        assertEquals(R.drawable.true_etat, background(first));
        assertEquals(R.drawable.resulta_etat, background(second));

        // Tapping a row's number opens the review of that question.
        second.performClick();
        Activity review = AppRun.next(results);
        assertTrue(review instanceof Correction_activity);
        RadioButton rightOne = review.findViewById(ANSWERS[right[1] - 1]);
        RadioButton picked = review.findViewById(ANSWERS[right[1] % 3]);
        // The review marks the right answer with right and the earlier pick with fault. The picks
        // can no longer be clicked, and the approve button is gone.
        assertEquals(R.drawable.right, background(rightOne));
        assertEquals(R.drawable.fault, background(picked));
        assertFalse(picked.isClickable());
        assertEquals(View.GONE, review.findViewById(R.id.Tapprove).getVisibility());

        // Back on Home, the first list row shows the new score.
        AppRun.back(home);
        TextView score = AppRun.row(testsList(home), 0).findViewById(R.id.resulta);
        assertEquals("Result : 8/10", score.getText().toString());
    }

    @Test
    public void aTestGoesOnFromItsQuestionWhenRecreated() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        Activity home = AppRun.start();
        AppRun.tap(testsList(home), 0);
        Activity test = AppRun.next(home);
        List<com.dalvarel.driving.saudi.allversion.utility.Test> questions = new DataHelper(test).getAllQuestion(1, "en");
        for (int i = 0; i < 10; i++) {
            test.findViewById(ANSWERS[Integer.parseInt(questions.get(i).getAnswer()) - 1]).performClick();
            // At question index 3 the test is recreated after the pick. The counter must still
            // read "4/10" and the title must match that question.
            if (i == 3) {
                test = AppRun.recreate(test);
                assertEquals("4/10", ((TextView) test.findViewById(R.id.testnumber)).getText().toString());
            }
            assertEquals(questions.get(i).getTitle(), ((TextView) test.findViewById(R.id.Ttitle_test)).getText().toString());
            test.findViewById(R.id.Tapprove).performClick();
        }
        // A full score and exactly ten records show that the answers given before recreation were
        // neither lost nor repeated.
        assertEquals(10, AppRun.prefs().getInt("R1", -1));
        assertEquals(10, AppRun.next(test).getIntent().getStringArrayListExtra("ResultaList").size());
    }

    @Test
    public void aRecreatedReviewShowsItsOwnQuestionOnce() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        Activity home = AppRun.start();
        // The extra uses the record format: test 1, question index 4, wrong, picked 1, right
        // answer 2.
        Activity review = AppRun.open(new Intent(home, Correction_activity.class).putExtra("info_question", "1-4-0-1-2"));
        // another review's question is built before this one is recreated
        Page_Test_fragment.getInstance(2, 0, 0, 3, "1");
        review = AppRun.recreate(review);
        // The header holds one child only, so the recreated review does not add a second question
        // view.
        assertEquals(1, ((ViewGroup) review.findViewById(R.id.headcontianre)).getChildCount());
        assertEquals(new DataHelper(review).getAllQuestion(1, 4, "en").getTitle(), ((TextView) review.findViewById(R.id.Ttitle_test)).getText().toString());
        // Answer 2 is marked right on checkBox2, and the pick 1 is marked fault on checkBox.
        assertEquals(R.drawable.right, background(review.findViewById(R.id.checkBox2)));
        assertEquals(R.drawable.fault, background(review.findViewById(R.id.checkBox)));
    }
}
