/*
 * Sets up the home screen's tabbed pager, choosing the tab titles by the stored language and
 * giving each tab its fragment. The titles array decides how many pages exist, and TabLayout takes
 * its labels from getPageTitle.
 */
package com.dalvarel.driving.saudi.allversion;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvarel.driving.saudi.allversion.Fragment.QandAnswerFragment;
import com.dalvarel.driving.saudi.allversion.Fragment.SigneFragment;
import com.dalvarel.driving.saudi.allversion.Fragment.TestFragment_card;
import com.google.android.material.tabs.TabLayout;

/**
 * Hosts the three lists as tabs: road-sign categories, question-and-answer topics and the tests,
 * with tab titles in the language stored under "lg".
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Filled in onCreate and read later by the adapter, for both the page count and each tab
     * label.
     */
    String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String setting = sharedPreferences.getString("lg", "ar");
        // Only "ar" and "en" have their own arrays; any other stored value gets the Urdu titles.
        if (setting.equals("ar")) titles = getResources().getStringArray(R.array.tabsar);
        else if (setting.equals("en")) titles = getResources().getStringArray(R.array.tabsen);
        else titles = getResources().getStringArray(R.array.tabsur);

        ViewPager pager = findViewById(R.id.pager);
        // This adapter keeps each fragment it creates in memory, so the tab fragments are built
        // once and reused.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Pages 0 and 1 get new fragments; any other position gets the tests fragment.
                if (position == 0) return new SigneFragment();
                if (position == 1) return new QandAnswerFragment();
                return TestFragment_card.getInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
