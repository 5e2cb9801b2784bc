/*
 * Shows the road signs of one category as swipeable pages, with a banner and an interstitial ad
 * when their unit ids are stored. onCreate reads the language under "lg" and loads the category's
 * signs once into flags. The pager's adapter then builds one CardSigneFragment per entry of that
 * list. The up arrow checks mInterstitialAd: it either shows the loaded ad, whose callbacks finish
 * the screen, or finishes at once.
 */
package com.dalvarel.driving.saudi.allversion;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.dalvarel.driving.saudi.allversion.Fragment.CardSigneFragment;
import com.dalvarel.driving.saudi.allversion.utility.FlagsSinge;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Pages through the signs of one category: "desc" is the category's label, "position" the category
 * from 1 (6 lists every sign). Its banner and interstitial come from "roadsignsB" and "roadsignsI".
 */
public class CardPageView extends AppCompatActivity {
    ArrayList<FlagsSinge> flags;
    public String setting;
    SharedPreferences sharedPreferences;
    RelativeLayout ads;
    String InterAdUnite = "";
    String BannerAdUnite = "";
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed, fails to show or
     * fails to load; the up arrow reads it to choose between showing the ad and finishing.
     */
    private InterstitialAd mInterstitialAd;
    Activity me = this;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_page_view);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setting = sharedPreferences.getString("lg", "ar");
        // The pager reads this list for both its page count and each page's content, so it must be
        // set before the adapter is attached.
        flags = new DataHelper(this).getAllFlags(getIntent().getExtras().getInt("position"), setting);

        mToolbar = findViewById(R.id.catoolbarweb);
        ((TextView) findViewById(R.id.titre)).setText(getIntent().getExtras().getString("desc"));
        ads = findViewById(R.id.adView);
        // Needs sharedPreferences and the ads container assigned above; called any earlier, it
        // would fail on a null field.
        AdsSetup();

        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tab1_colorPrimary, null));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad ready (no unit id, still loading or failed to load), the screen
                // finishes here; otherwise finishing waits for the ad's callbacks.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CardPageView.this);
                } else {
                    finish();
                }
            }
        });

        ViewPager pager = findViewById(R.id.pager);
        // Only the visible page is resumed, and pages out of reach are destroyed, keeping only
        // their saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The pager position indexes flags from 0, so page 0 shows the first sign of the
                // list.
                return CardSigneFragment.getInstance(flags.get(position).getCardId(), flags.get(position).getDescription());
            }

            @Override
            public int getCount() {
                return flags.size();
            }
        });
    }

    /**
     * Shown in place of finish() when leaving; both its dismiss and its failure finish the screen.
     */
    void createinterstitial() {
        InterstitialAd.load(this, InterAdUnite, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Attached at load time, before any show(), so both the dismissal and a failure of
                // the later show reach finish().
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        finish();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry is made; the up arrow then finishes the screen directly.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * An empty ad unit id turns that ad off.
     */
    public void AdsSetup() {
        // A key that was never stored reads as the empty default, which skips that ad below.
        InterAdUnite = sharedPreferences.getString("roadsignsI", "");
        BannerAdUnite = sharedPreferences.getString("roadsignsB", "");
        if (!InterAdUnite.isEmpty()) {
            createinterstitial();
        }
        if (!BannerAdUnite.isEmpty()) {
            AdView adView = new AdView(me);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(BannerAdUnite);
            // The banner joins the container before its request is sent.
            ads.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
