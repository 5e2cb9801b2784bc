/*
 * Shows one bundled HTML page, chosen by the "position" extra, from an asset folder named after
 * the "lg" language preference, together with banner and interstitial ads whose unit ids are read
 * from preferences. A progress dialog stays on screen until the WebView reports that the page has
 * finished loading. When the toolbar's back arrow is pressed, the activity shows the interstitial
 * if one has loaded and the position is a multiple of 3; the ad's dismiss and failure callbacks
 * then finish the activity. In every other case the arrow finishes the activity directly.
 */
package com.dalvarel.driving.saudi.allversion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Web_View_page_Avtivity extends AppCompatActivity {
    private WebView pageWeb;
    String Titre;
    int page_name;
    TextView TITRETextView;
    public String setting;
    RelativeLayout ads;
    String titre;
    /**
     * An empty unit id means that ad type is skipped; AdsSetup fills both ids from preferences.
     */
    String InterAdUnite = "";
    String BannerAdUnite = "";
    SharedPreferences sharedPreferences;

    AdRequest adRequest;

    Activity me = this;
    private InterstitialAd mInterstitialAd;
    Toolbar mToolbar;

    String loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view_fragment);
        // Expects an int "position" extra and a string "titre" extra; getInt returns 0 when the
        // key is absent.
        page_name = getIntent().getExtras().getInt("position");
        Titre =  getIntent().getExtras().getString("titre");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to "ar". The value picks the loading text and also names the asset folder in
        // showDetail.
        setting = sharedPreferences.getString("lg", "ar");

        mToolbar = findViewById(R.id.catoolbarweb);
        TITRETextView = findViewById(R.id.titre);
        TITRETextView.setText(""+Titre);


        ads = findViewById(R.id.adView);
        // ads must already be assigned here, because AdsSetup adds the banner view into it.
        AdsSetup();


        int colr = ResourcesCompat.getColor(getResources(), R.color.tab1_colorPrimary, null);
        int colrd = ResourcesCompat.getColor(getResources(), R.color.tab1_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(colr);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(colrd);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0, 3 and 6 show a loaded ad, while position 4 finishes at once; the
                // field is null until the ad loads and again after it has been shown or has
                // failed.
                if (mInterstitialAd != null && page_name%3==0) {
                    mInterstitialAd.show(Web_View_page_Avtivity.this);
                }else {finish();}
            }
        });

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // setSupportActionBar replaced the listener above, so it is set again here.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitialAd != null && page_name%3==0) {
                    mInterstitialAd.show(Web_View_page_Avtivity.this);
                }else {finish();}
            }
        });

        if (setting.equals("ar")){
            loading=getString(R.string.loadingar);
        }else if (setting.equals("en")){
            loading=getString(R.string.loadingen);
        }else {
            loading=getString(R.string.loadingur);
        }
        // Declared final so the anonymous WebViewClient can dismiss it.
        final ProgressDialog pd = ProgressDialog.show(this, "", loading, true);

        pageWeb = findViewById(R.id.web_view);
        pageWeb.getSettings().setJavaScriptEnabled(true);
        pageWeb.getSettings().setSupportZoom(true);
        pageWeb.getSettings().setBuiltInZoomControls(true);
        pageWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The isShowing check makes repeated finish callbacks harmless once the dialog is
                // gone.
                if(pd!=null && pd.isShowing())
                    pd.dismiss();
            }
        });

        showDetail(page_name);
    }
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which yields false
        // here.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void showDetail(int position){
                pageWeb.loadUrl("file:///android_asset/web"+setting+"/page"+position+".html");
                pageWeb.getSettings().setBuiltInZoomControls(true);
    }


    void createinterstitial() {
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,InterAdUnite, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The ad is kept until it is dismissed or fails to show; both callbacks
                        // clear the field and finish the activity, so the back arrow does not need
                        // to finish it itself.
                        mInterstitialAd = interstitialAd;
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

                            @Override
                            public void onAdShowedFullScreenContent() {

                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    public void AdsSetup() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        InterAdUnite = sharedPreferences.getString("webviewI", "");
        BannerAdUnite = sharedPreferences.getString("webviewB", "");
        // The interstitial is requested only when a unit id is stored under "webviewI".
        if (!InterAdUnite.isEmpty()) {
            createinterstitial();        }


        if (!BannerAdUnite.isEmpty()) {
            // The banner is built in code and loaded only when "webviewB" holds an id, then added
            // to the ads container.
            AdView adView = new AdView(me);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(BannerAdUnite);
            ads.addView(adView);
            adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
    }


}
