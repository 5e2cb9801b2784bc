/*
 * Robolectric tests of Home's tests list and of leaving a test. The list has 66 rows, and row i is
 * "Test i+1" with the score stored as "R" plus that number. The first four rows are open. From the
 * fifth on, a tap shows a rating dialog instead of starting an activity. Its Rating button opens
 * the app's store page and sets "more_test", after which locked rows open, even after a new start.
 * The toolbar's back arrow on a test asks before finishing.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestsListTest {
    /** The toolbar's back arrow. */
    static ImageButton upArrow(Activity screen) {
        // Scans the toolbar's children for the ImageButton that serves as the back arrow, and
        // fails the test if there is none.
        Toolbar toolbar = screen.findViewById(R.id.catoolbarweb);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
        throw new AssertionError("no back arrow");
    }

    @Test
    public void aLockedTestAsksForARatingThatOpensItForGood() {
        // Test 7's stored score of 6 must show as "Result : 6/10" on row 6.
        AppRun.prefs().edit().putString("lg", "en").putInt("R7", 6).apply();
        Activity home = AppRun.start();
        RecyclerView list = TakeTestTest.testsList(home);
        assertEquals(66, list.getAdapter().getItemCount());
        TextView seventh = AppRun.row(list, 6).findViewById(R.id.TAquestion);
        assertEquals("Test 7", seventh.getText().toString());
        assertEquals("Result : 6/10", ((TextView) AppRun.row(list, 6).findViewById(R.id.resulta)).getText().toString());

        // Row 4 is test 5, the first locked one, so the tap starts no activity.
        AppRun.tap(list, 4);
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        TextView rating = prompt.findViewById(R.id.btn_dialog_pasmnt);
        assertEquals("Rating", rating.getText().toString());
        rating.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalvarel.driving.saudi.allversion", store.getDataString());
        // Rating sets "more_test", which unlocks the rest of the list.
        assertTrue(AppRun.prefs().getBoolean("more_test", false));
        AppRun.back(home);
        AppRun.tap(TakeTestTest.testsList(home), 4);
        // The "position" extra is the test number, one more than the row index: row 4 gives 5.
        assertEquals(5, AppRun.next(home).getIntent().getIntExtra("position", 0));

        // a new start of the app keeps the tests open
        home = AppRun.start();
        // Locked rows stay open after a new start.
        AppRun.tap(TakeTestTest.testsList(home), 4);
        assertEquals(5, AppRun.next(home).getIntent().getIntExtra("position", 0));
    }

    @Test
    public void theFirstFourTestsAreOpenAndTheOthersLookLockedUntilRated() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        Activity home = AppRun.start();
        // With a default of true, this passes only if a false value is stored on start.
        assertFalse(AppRun.prefs().getBoolean("more_test", true));
        RecyclerView list = TakeTestTest.testsList(home);
        CardView fourth = AppRun.row(list, 3).findViewById(R.id.cardTest);
        CardView fifth = AppRun.row(list, 4).findViewById(R.id.cardTest);
        // An open row's card is white, and a locked row's card takes the ButtonTest colour.
        assertEquals(Color.WHITE, fourth.getCardBackgroundColor().getDefaultColor());
        assertEquals(home.getColor(R.color.ButtonTest), fifth.getCardBackgroundColor().getDefaultColor());
        AppRun.tap(list, 3);
        // Row 3 opens test 4 without a dialog.
        assertEquals(4, AppRun.next(home).getIntent().getIntExtra("position", 0));
    }

    @Test
    public void theBackArrowAsksBeforeATestIsLeft() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        Activity home = AppRun.start();
        AppRun.tap(TakeTestTest.testsList(home), 0);
        Activity test = AppRun.next(home);
        ImageButton up = upArrow(test);

        up.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to exit ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the question and keeps the test running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertFalse(test.isFinishing());
        up.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button finishes the test screen.
        AppRun.idle();
        assertTrue(test.isFinishing());
    }
}
