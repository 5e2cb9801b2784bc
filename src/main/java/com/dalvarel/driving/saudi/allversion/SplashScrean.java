/*
 * Runs at launch. It prepares the local database through DataHelper, starts a Firebase listener
 * that copies ad unit ids into shared preferences, initialises mobile ads, and fills a progress
 * bar on a background task for about a second. When the bar finishes, the activity opens
 * SettingsActivity if no "lg" language has been saved yet, otherwise HomeActivity, and then closes
 * itself. Navigation does not wait for Firebase, so the ad ids may only be saved after later
 * screens have started, or on a later launch.
 */
package com.dalvarel.driving.saudi.allversion;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DatabaseReference;
import com.dalvarel.driving.saudi.allversion.Data.DataHelper;

import java.sql.SQLException;

public class SplashScrean extends AppCompatActivity {
    /**
     * Progress value shared between onCreate and the background task. It rises in steps of 3.
     */
    private int Scounter = 0;
    private ProgressBar Sprogressbar;
    SharedPreferences sharedPreferences;
    DatabaseReference root;
    Activity me = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);
        Typeface.createFromAsset(getAssets(), "fonts/dubai-medium.ttf");

        // Creation de basse des Driving
        DataHelper myDbHelper = new DataHelper(this);
        // A database failure is only logged, and launch carries on.
        try {
            myDbHelper.createDatabase();
        }  catch (SQLException sqle) {
            Log.e("Error", "" + sqle);
        }
        fireAds("https://ads-config.example");
        Sprogressbar = findViewById(R.id.progressBar);
        Sprogressbar.setProgress(Scounter);
        // The completion callback is empty, so nothing waits for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // On first run, before "more_test" has been stored, it is cleared so extra tests start
        // disabled; a later start keeps what the rating prompt stored.
        if (!sharedPreferences.contains("more_test"))
            sharedPreferences.edit().putBoolean("more_test", false).apply();
        new progress().execute();
    }

    public class progress extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // The counter goes 0, 3, ... 99, 102, which is 34 steps of 30 ms, about one second.
            // The loop stops once the counter reaches 100 or more.
            while (Scounter < 100) {
                try {
                    Thread.sleep(30);
                    Scounter += 3;
                    Sprogressbar.setProgress(Scounter);

                } catch (InterruptedException e) {
                    // An interrupt skips that step's increment, and the loop simply tries again.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // "lg" is absent only until a language is stored under it, so a first launch goes to
            // the settings screen.
            if (!sharedPreferences.contains("lg")) {
                Intent i = new Intent(SplashScrean.this, SettingsActivity.class);
                startActivity(i);
                // finish() takes the splash off the back stack, so Back does not return to it.
                finish();

            } else {

                Intent i = new Intent(SplashScrean.this, HomeActivity.class);
                startActivity(i);
                finish();


            }
        }
    }

    /**
     * addValueEventListener keeps listening, so each later change on the server rewrites the
     * stored ids for as long as the listener lives.
     */
    public void fireAds(String fire_url) {
        Firebase.setAndroidContext(this);
        Firebase mref2 = new Firebase(fire_url);
        mref2.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try
                {
                    // When no data exists at the URL, nothing is written and any earlier stored
                    // ids remain.
                    if(!snapshot.exists())
                    {
                        Log.e("MGS","no ads found");
                        return;
                    }

                    Log.e("MGS","donloading ads :1");
                    String ApId = "",roadsignsB="",roadsignsI="";
                    String webviewB = "", webviewI = "";
                    String TestB = "", TestIN = "", TestOUT = "", resultaB = "";
                    String CorrectionB = "";

                    // The first missing value leaves it and all following ones empty
                    try {
                        ApId = snapshot.child("ApId").getValue().toString();
                        roadsignsB = snapshot.child("roadsignsB").getValue().toString();
                        roadsignsI = snapshot.child("roadsignsI").getValue().toString();
                        webviewB = snapshot.child("webviewB").getValue().toString();
                        webviewI = snapshot.child("webviewI").getValue().toString();
                        TestB = snapshot.child("TestB").getValue().toString();
                        TestIN = snapshot.child("TestIN").getValue().toString();
                        TestOUT = snapshot.child("TestOUT").getValue().toString();
                        resultaB = snapshot.child("resultaB").getValue().toString();
                        CorrectionB = snapshot.child("CorrectionB").getValue().toString();
                    } catch (Exception e) {

                    }

                    // Puts the fetched app id into the meta-data bundle read from the package
                    // manager. If the manifest has no meta-data, the bundle is null and the put
                    // throws. The NullPointerException catch below then logs it, and none of the
                    // ids are saved.
                    ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = app.metaData;
                    app.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", ApId);
                    bundle.getString("com.google.android.gms.ads.APPLICATION_ID");

                    // Every key is rewritten, even with an empty string. An empty id tells readers
                    // such as Resulta_Activity.AdsSetup to show no banner.
                    sharedPreferences.edit().putString("roadsignsB", roadsignsB).apply();
                    sharedPreferences.edit().putString("roadsignsI", roadsignsI).apply();
                    sharedPreferences.edit().putString("webviewB", webviewB).apply();
                    sharedPreferences.edit().putString("webviewI", webviewI).apply();
                    sharedPreferences.edit().putString("TestB", TestB).apply();
                    sharedPreferences.edit().putString("TestIN", TestIN).apply();
                    sharedPreferences.edit().putString("TestOUT", TestOUT).apply();
                    sharedPreferences.edit().putString("resultaB", resultaB).apply();
                    sharedPreferences.edit().putString("CorrectionB", CorrectionB).apply();

                }catch (PackageManager.NameNotFoundException e) {
                    // This exception would mean the app's own package name was not found.
                    Log.e("MGS", "NameNotFoundException" + e.getMessage());
                }
                catch(NullPointerException e)
                {
                    Log.e("MGS", "NullPointerException" + e.getMessage());
                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }

        });

    }


}
