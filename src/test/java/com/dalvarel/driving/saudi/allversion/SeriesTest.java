/*
 * Opens the Series screen directly, recreates it as a rotation would, and checks that it lists the
 * 66 tests and opens the tapped one.
 */
package com.dalvarel.driving.saudi.allversion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    @Test
    public void seriesListsTheTestsAndOpensThem() {
        AppRun.prefs().edit().putString("lg", "en").apply();
        Activity home = AppRun.start();
        Activity series = AppRun.recreate(AppRun.open(new Intent(home, Series.class).putExtra("position", 1)));
        // A recreation must restore the one fragment, not add a second.
        assertEquals(1, ((FragmentActivity) series).getSupportFragmentManager().getFragments().size());
        RecyclerView list = series.findViewById(R.id.TlisteTest);
        assertEquals(66, list.getAdapter().getItemCount());
        AppRun.tap(list, 2);
        Activity test = AppRun.next(series);
        assertEquals(Test_Activity.class, test.getClass());
        // Row index 2 becomes test number 3, one more than the row.
        assertEquals(3, test.getIntent().getIntExtra("position", 0));
    }
}
