/*
 * Runs one multiple-choice quiz of three-answer questions, loaded from DataHelper for the test
 * index and language passed in. It can also show a single question in review mode, with the
 * correct and chosen answers marked. In quiz mode the approve button scores the current question
 * through resulta, which raises a running count and appends an encoded record to ResultaList, then
 * advances cpt. After the last question the score is saved under "R" plus the test index, and
 * ResultaList is sent to Resulta_Activity, after an interstitial if one has loaded. AdsSetup loads
 * an entry interstitial, an exit interstitial and a banner from unit ids stored in preferences;
 * the exit ad is shown from the leave-confirmation dialog.
 */
package com.dalvarel.driving.saudi.allversion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.dalvarel.driving.saudi.allversion.utility.Test;

import java.util.ArrayList;

public class Test_Activity extends AppCompatActivity
{

    ArrayList <Test> ListTest;
    Test Question;
    RadioGroup  group;
    /**
     * Static, so the value outlives this instance and is shared by every Test_Activity; onCreate
     * overwrites it from the "position" extra.
     */
    static int NumberTest=-1;
    /**
     * Static answer numbers (1 to 3), read only in review mode: Answerchekd is marked as the right
     * answer and QuestionClike as the user's choice when the two differ.
     */
    static int Answerchekd=-1;
    static int QuestionClike =-1;
    int postion;
    Button Approved;
    static String Titre;
    TextView Title,Testnumber,TITRETextView;
    RadioButton Answer1,Answer2,Answer3;
    /**
     * Count of correctly answered questions so far; saved across recreation and written to
     * preferences at the end.
     */
    int Resulta=0;
    public String setting;
    /**
     * Selects the mode: -1 runs the full quiz from ListTest, and any other value loads that single
     * question for review.
     */
    int Question_number=-1;
    /**
     * 1-based number of the question on screen; the question shown is ListTest.get(cpt-1).
     */
    int cpt=1;
    /**
     * One "test-index-correctFlag-chosen-correct" string per scored question, handed to
     * Resulta_Activity.
     */
    ArrayList<String> ResultaList= new ArrayList();
    SharedPreferences sharedPreferences;
    boolean exit=false;
    private InterstitialAd   mInterstitialAdin,mInterstitialAdout;
    String InterAdUnitein,BannerAdUnite,InterAdUniteout;
    AdRequest adRequest,adRequest2;
    RelativeLayout ads;
    Activity me=this;
    Intent Shome;
    Toolbar mToolbar;
    private AdView mAdView;
    PhotoView imgTest;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_test_fragment);
        // getExtras() is dereferenced, so the starting intent must carry extras with "position"
        // and "title".
        NumberTest=getIntent().getExtras().getInt("position");
        Titre=getIntent().getExtras().getString("title");
        DataHelper dataHelper=new DataHelper(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Language code used for labels, text direction and the asset folder of images; "ar" when
        // unset.
        setting = sharedPreferences.getString("lg","ar");
        if ( Question_number!=-1)
        {
            Question=dataHelper.getAllQuestion(NumberTest, Question_number,setting);

        }
        else
            {
                // Loaded before the saved state is restored, so a recreated activity reloads the
                // questions and only the counter, score and record list come from the bundle.
                ListTest=dataHelper.getAllQuestion(NumberTest,setting);
            }
        // A test recreated after rotation or process death goes on from the saved question.
        if (savedInstanceState!=null)
        {
            Resulta=savedInstanceState.getInt("Resulta");
            cpt=savedInstanceState.getInt("cpt");
            ResultaList=savedInstanceState.getStringArrayList("ResultaList");
        }


        Title = findViewById(R.id.Ttitle_test);
        Testnumber = findViewById(R.id.testnumber);
        imgTest=findViewById(R.id.TimageView3);
         Answer1 = findViewById(R.id.checkBox);
        Answer2 = findViewById(R.id.checkBox2);
        Answer3 = findViewById(R.id.checkBox3);
        Approved = findViewById(R.id.Tapprove);
        group = findViewById(R.id.radiogroup);
        ads = findViewById(R.id.adView) ;
        // Must run after the ads container is found just above, because a banner is added to it.
        AdsSetup();




        mToolbar = findViewById(R.id.catoolbarweb);
        TITRETextView = findViewById(R.id.titre) ;


        // Picks the title prefix by language; any code other than "ar" or "en" gets the third
        // prefix.
        if(setting.equals("ar"))
        { TITRETextView.setText(getString(R.string.testar)+Titre);
        }

        else  if(setting.equals("en"))
        { TITRETextView.setText(getString(R.string.testen)+Titre);


        }
        else  { TITRETextView.setText(getString(R.string.testur)+Titre); }



        int colorid = ResourcesCompat.getColor(getResources(),R.color.tab2_colorPrimary, null);
        int colorlow= ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);

        mToolbar.setBackgroundColor(colorid);
        setSupportActionBar(mToolbar);

        // The status bar color can only be set on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorlow);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // toolbar back arrow
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // In review mode the arrow just closes the screen; in quiz mode it asks for
                // confirmation first.
                if (Question_number != -1) {

                    finish();
                } else {

                    exit = true;

                    Exitfrom();


                }

            }
        });


        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {




                // Resets all three answers to the default background, then highlights the checked
                // one; this also fires with -1 on clearCheck, leaving none highlighted.
                coustumbutton();


                if(Answer1.getId() == checkedId)
                { Answer1.setBackground(getResources().getDrawable(R.drawable.bt));
                }
                if(Answer2.getId() == checkedId)
                { Answer2.setBackground(getResources().getDrawable(R.drawable.bt));
                }
               if(Answer3.getId() == checkedId)
               {Answer3.setBackground(getResources().getDrawable(R.drawable.bt));
               }





            }
        });


        if (Question_number!=-1)
        {

            Approved.setVisibility(View.GONE);
            Testnumber.setVisibility(View.GONE);
            // Review mode hides the approve button and counter and locks the answers so the marks
            // cannot be changed.
            setincliqbel();

          // Must run before the marks below, because SetTest calls clearCheck, which triggers the
          // checked-change listener and would reset the backgrounds to default.
          SetTest(Question);

          if (Answerchekd==1)
          {
              Log.v("ans1 ",""+Answerchekd);
              Answer1.setBackground(getResources().getDrawable(R.drawable.right));

          }
          if (Answerchekd==2)
          {

              Answer2.setBackground(getResources().getDrawable(R.drawable.right));

          }
          if (Answerchekd==3)
          {
              Answer3.setBackground(getResources().getDrawable(R.drawable.right));

          }
          // A wrong choice gets the fault background while the right answer keeps its mark; when
          // both are equal only the right mark shows.
          if (QuestionClike!=Answerchekd)
          {

              Log.v("test test ",""+QuestionClike);
              if (QuestionClike==1)
              {

                  Answer1.setBackground(getResources().getDrawable(R.drawable.fault));

              }
              if (QuestionClike==2)
              {

                  Answer2.setBackground(getResources().getDrawable(R.drawable.fault));
              }


              if (QuestionClike==3)
              {
                  Answer3.setBackground(getResources().getDrawable(R.drawable.fault));
              }


          }

        }
        else
        {

            SetTest(ListTest.get(cpt-1));
            // The counter assumes exactly ten questions. If the list is empty, the first get throws.
            Testnumber.setText(cpt+"/10");
        }



        Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Example with ten questions: at cpt=1 a tap scores index 0, shows index 1 and
                // sets cpt to 2; at cpt=10 the else branch scores index 9 and ends the test.
                if (cpt<ListTest.size())
                {
                    resulta(cpt-1 );
                    SetTest( ListTest.get(cpt));
                    cpt++;
                    Testnumber.setText(cpt+"/10");

                }
                else
                {
                    // the last question is scored once, even if the button is tapped again
                    Approved.setEnabled(false);
                    resulta(cpt-1);

                    Shome = new Intent(Test_Activity.this, Resulta_Activity.class);

                    Bundle b = new Bundle();
                    // Score stored per test, e.g. key "R3" for test index 3.
                    sharedPreferences.edit().putInt("R"+NumberTest,Resulta).apply();

                    b.putStringArrayList("ResultaList",ResultaList);
                    Shome.putExtras(b);

                    // Shome must be built before show, since the ad's dismiss and failure
                    // callbacks start it and finish this activity.
                    if (mInterstitialAdin != null)
                    {
                        mInterstitialAdin.show(Test_Activity.this);
                    } else
                        {
                        startActivity(Shome);
                        finish();
                    }


                }
            }

        });

    }



    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Restored in onCreate; the questions themselves are reloaded from DataHelper rather than
        // saved.
        outState.putInt("Resulta",Resulta);
        outState.putInt("cpt",cpt);
        outState.putStringArrayList("ResultaList",ResultaList);
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }

    /**
     * Default background for all three answers, applied before a new choice is highlighted.
     */
    public void coustumbutton(){

        Answer3.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer2.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer1.setBackground(getResources().getDrawable(R.drawable.button1));

    }

    @Override
    public void onStop()
    {
        super.onStop();

    }
    /**
     * Forces left-to-right layout and left alignment on the answers; SetTest uses it for English
     * text.
     */
    public void changeorientation()
    {
        Answer1.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Answer2.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Answer3.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        Answer1.setGravity(Gravity.LEFT);
        Answer2.setGravity(Gravity.LEFT);
        Answer3.setGravity(Gravity.LEFT);
    }
    /**
     * Fills the screen with question Qi: the next-button label by language, the title and three
     * answer texts, a cleared selection, and the image if there is one.
     */
    public void SetTest(Test Qi)
    {
        if(setting.equals("en")){changeorientation();
            Approved.setText( getString(R.string.nexten));        }

        else  if(setting.equals("ar")){ Approved.setText( getString(R.string.nextar)); }

        else  {Approved.setText( getString(R.string.nextur));   }

        // Concatenating with "" turns a null value into the text "null" instead of failing.
        Title.setText(""+Qi.getTitle());
        Answer1.setText(""+Qi.getQ1());
        Answer2.setText(""+Qi.getQ2());

        Answer3.setText(""+Qi.getQ3());
        group.clearCheck();
        if (Qi.getIDimg()!=null&&!Qi.getIDimg().equals("none"))
        {
            try {

                imgTest.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(Uri.parse("file:///android_asset/Test" +setting+"/"+Qi.getIDimg()+".gif"))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                        .into(imgTest);
            }
            catch (Exception e)
            {
                // image load failures are ignored
            }
        }
        else
            {

                imgTest.setVisibility(View.INVISIBLE);

            }


    }

    /**
     * Scores ListTest.get(i) against the checked radio button and appends one record; it must run
     * before SetTest changes the question, since SetTest clears the selection.
     */
    public void resulta(int i)
    {
        // The stored answer is text holding 1, 2 or 3; a non-numeric value throws
        // NumberFormatException.
        int a=Integer.parseInt(ListTest.get(i).getAnswer().trim());
        int r=group.getCheckedRadioButtonId();
        String container;
        if((r == R.id.checkBox) && (a==1)||( r == R.id.checkBox2) && (a==2)||( r == R.id.checkBox3) && (a==3)  )
        {
            Resulta++;
             // Correct example: test 3, index 4, answer 2 gives "3-4-1-2-2".
             container= NumberTest+"-"+i+"-"+"1"+"-"+a+"-"+a;
            ResultaList.add(container);
        }
        else {
                int qi=0;
                if(group.getCheckedRadioButtonId()!=-1)
              { if( r == R.id.checkBox)
                 qi=1;
                if( r == R.id.checkBox2)
                     qi=2;
                if( r == R.id.checkBox3)
                     qi=3;

                    // Wrong example: answer 2 with the third button chosen gives "3-4-0-3-2"; with
                    // nothing checked the chosen field is 0, as in "3-4-0-0-2".
                    container= NumberTest+"-"+i+"-0-"+qi+"-"+a;
              }

            else
              {
            container= NumberTest+"-"+i+"-0-"+"0-"+a;
              }



            ResultaList.add(container);

        }


    }

    /**
     * Makes the answers ignore taps; used in review mode.
     */
    void setincliqbel()
{

    Answer1.setClickable(false);
    Answer2.setClickable(false);
    Answer3.setClickable(false);

}
    /**
     * Loads the interstitial shown after the last question; dismissing it, or a failure to show
     * it, opens the result screen and closes this one. If loading fails the field stays null, so
     * the approve handler opens the result screen directly.
     */
    void  createinterstitialin()
    {

        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(this,InterAdUnitein, request,

                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAdin = interstitialAd ;
                        // Clearing the field in both callbacks keeps the same ad from being shown
                        // twice.
                        mInterstitialAdin.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAdin= null;


                                startActivity(Shome);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAdin = null;
                                startActivity(Shome);
                                finish();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown." );
                            }
                        });

                    }

                });
    }

    /**
     * Loads the interstitial shown when the user confirms leaving; its dismissal or a failure to
     * show just finishes this activity.
     */
    void  createinterstitialout()
    {

        adRequest =  new AdRequest.Builder().build();

        InterstitialAd.load(this,InterAdUniteout, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAdout = interstitialAd ;


                mInterstitialAdout.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitialAdout = null;

                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitialAdout = null;
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown." );
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAdout = null;
            }

        });


    }

    /**
     * True when the active network is connected or connecting; false when there is no active
     * network.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Asks before leaving a test in progress. "yes" shows the exit interstitial if it has loaded,
     * whose callbacks finish the activity, and otherwise finishes at once; "No" just closes the
     * dialog.
     */
    public void Exitfrom()
    {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("" +getString(R.string.app_nameen));
        builder.setIcon((R.mipmap.ic_launcher));
        builder.setMessage("Do you really want to exit ?");



        builder.setPositiveButton("yes ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                if(mInterstitialAdout != null)
                {
                    mInterstitialAdout.show(Test_Activity.this);
                }
                else
                {finish();
                }





            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();





    }

    /**
     * Reads the three ad unit ids from preferences; each ad is only requested when its id is
     * non-empty.
     */
    public void AdsSetup()
    {

        sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        InterAdUnitein = sharedPreferences.getString("TestIN", "");
        InterAdUniteout = sharedPreferences.getString("TestOUT", "");
        BannerAdUnite = sharedPreferences.getString("TestB", "");

        if (!InterAdUnitein.isEmpty())
            createinterstitialin();


        Log.e("MGS", "out" + InterAdUniteout);
        if (!InterAdUniteout.isEmpty())
            createinterstitialout();

        if (!BannerAdUnite.isEmpty())
        {

            // The banner is created in code and added to the container found in onCreate.
            AdView bannerView = new AdView(me);
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId(BannerAdUnite);


            ads.addView(bannerView);
            adRequest = new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        }


    }

}
