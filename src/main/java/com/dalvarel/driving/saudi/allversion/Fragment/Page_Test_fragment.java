/*
 * Runs a ten-question quiz and also replays a single answered question for review. getInstance
 * writes the test number, question index, chosen answer and right answer into the arguments.
 * onCreate reads them back, together with the language preference, to load either the whole
 * test or one question from DataHelper, and onCreateView builds the matching screen. A question
 * index of -1 selects quiz mode: the approve button scores the shown question and advances, and at
 * the end it stores the score and opens the results screen. Any other index selects review mode,
 * with locked and marked answers.
 */
package com.dalvarel.driving.saudi.allversion.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.dalvarel.driving.saudi.allversion.R;
import com.dalvarel.driving.saudi.allversion.Resulta_Activity;
import com.dalvarel.driving.saudi.allversion.utility.Test;

import java.util.ArrayList;

public class Page_Test_fragment extends Fragment {
    /**
     * Each instance reads these from its own arguments in onCreate. A Question_number of -1 means
     * quiz mode.
     */
    int Question_number=-1;
    int QuestionClike=-1;
    int Answerchekd=-1;
    PhotoView imgTest;
    TextView Title;
    RadioButton Answer1;
    RadioButton Answer2;
    RadioButton Answer3;
    Button Approved;
    RadioGroup group;
    RelativeLayout ads;
    Test Question;
    TextView Testnumber;
    Intent Shome;
    int NumberTest=-1;
    /**
     * Resulta counts correct answers. cpt is the 1-based position of the question on screen, and
     * it starts at 1 because the first question is shown before any click.
     */
    int Resulta=0 ,cpt =1;
    ArrayList<Test> ListTest;
    /**
     * Holds one record per scored question, in the form test-question-correct-chosen-right that
     * Correction_activity parses.
     */
    ArrayList<String> ResultaList = new ArrayList<>();
    public String setting;
    boolean exit=false;
    Toolbar mToolbar;
    String Titre;
    TextView TITRETextView;
    SharedPreferences sharedPreferences;
    String BannerAdUnite="";

    // the test state goes into the arguments, which the system keeps when it recreates the fragment
    public static Fragment getInstance(int NumeroTest,int question, int QuestionClike, int Answerchekd,String Titre) {
       Page_Test_fragment fragment = new Page_Test_fragment();
       // onCreate reads these back before onCreateView uses them. A quiz caller passes -1 as the
       // question.
       Bundle args = new Bundle();
       args.putInt("NumberTest",NumeroTest);
        args.putInt("Question_number",question);
        args.putInt("QuestionClike",QuestionClike);
        args.putInt("Answerchekd",Answerchekd);
        args.putString("Titre",Titre);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vu = inflater.inflate(R.layout.page_test_fragment,
                container, false);

        Title = vu.findViewById(R.id.Ttitle_test);
        Testnumber = vu.findViewById(R.id.testnumber);
        imgTest = vu.findViewById(R.id.TimageView3);
        Answer1 = vu.findViewById(R.id.checkBox);
        Answer2 = vu.findViewById(R.id.checkBox2);
        Answer3 = vu.findViewById(R.id.checkBox3);
        Approved = vu.findViewById(R.id.Tapprove);
        group = vu.findViewById(R.id.radiogroup);
        ads = vu.findViewById(R.id.adView);
        // Runs after the views are found, because it adds the banner to the ads container.
        AdsSetup();
        mToolbar = vu.findViewById(R.id.catoolbarweb);
        TITRETextView = vu.findViewById(R.id.titre);
        // setting is loaded in onCreate, which the fragment lifecycle runs before onCreateView, so
        // it is set here.
        if (setting.equals("ar"))
            TITRETextView.setText(getString(R.string.testar)+Titre);
        else if (setting.equals("en"))
            TITRETextView.setText(getString(R.string.testen)+Titre);
        else TITRETextView.setText(getString(R.string.testur) + Titre);
        int toolbarColor = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int statusBarColor = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(toolbarColor);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ((AppCompatActivity) getActivity()).getWindow().setStatusBarColor(statusBarColor);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In review mode the back arrow closes the screen at once. During a quiz it asks
                // for confirmation first.
                if (Question_number!=-1)
                    getActivity().finish();
                else {
                    exit=true;
                    Exitfrom();
                }
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Resets all three backgrounds before highlighting the checked answer, so only one
                // answer looks selected. clearCheck in SetTest fires this listener with -1, which
                // leaves all three reset.
                coustumbutton();
                // radio buttons
                if (Answer1.getId() == checkedId) {
                    Answer1.setBackground(getResources().getDrawable(R.drawable.bt));
                }
                if (Answer2.getId() == checkedId) {
                    Answer2.setBackground(getResources().getDrawable(R.drawable.bt));
                }
                if (Answer3.getId() == checkedId) {
                    Answer3.setBackground(getResources().getDrawable(R.drawable.bt));
                }
            }
        });
        // Review mode locks the answers and gives the right one the right background. If the
        // chosen answer differs, it gets the fault background. A chosen value of 0 marks nothing
        // as fault, so chose 2 with right 1 marks 1 right and 2 fault.
        if(Question_number!=-1)
        {
            Approved.setVisibility(View.GONE);Testnumber.setVisibility(View.GONE);
            setincliqbel();
            SetTest(Question);
            if(Answerchekd==1)
            {
                Log.v("ans1 ",""+Answerchekd);
                Answer1.setBackground(getResources().getDrawable(R.drawable.right));
            }
            if(Answerchekd==2)
            {

                Answer2.setBackground(getResources().getDrawable(R.drawable.right));
            }
            if(Answerchekd==3)
            {

                Answer3.setBackground(getResources().getDrawable(R.drawable.right));
            }
            if(QuestionClike!=Answerchekd)
            {
                Log.v("test test ",""+QuestionClike);
                if(QuestionClike==1)
                {
                    Answer1.setBackground(getResources().getDrawable(R.drawable.fault));
                }
                if(QuestionClike==2)
                {

                    Answer2.setBackground(getResources().getDrawable(R.drawable.fault));
                }
                if(QuestionClike==3)
                {

                    Answer3.setBackground(getResources().getDrawable(R.drawable.fault));
                }
            }
        }else {
        SetTest(ListTest.get(cpt-1));
        Testnumber.setText(""+cpt+"/10");
    }
        Approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                      // With ten questions, clicks one to nine score index cpt-1 and show index
                      // cpt, moving the label from 2/10 to 10/10. The tenth click finds cpt equal
                      // to 10, scores index 9 and finishes. The "/10" denominator is fixed text,
                      // not the list size.
                      if (cpt< ListTest.size()) {

                        resulta(cpt-1);
                        SetTest(ListTest.get(cpt));
                        cpt++;
                          Testnumber.setText(""+cpt+"/10");
                    } else {
                          // the last question is scored once, even if the button is tapped again
                          Approved.setEnabled(false);
                          resulta(cpt-1);
                        Shome = new Intent(getActivity(), Resulta_Activity.class);
                          Bundle b = new Bundle();
                          // The score is saved under "R" plus the test number, such as "R3",
                          // before the results screen opens with the record list.
                          sharedPreferences.edit().putInt("R"+NumberTest,Resulta).apply();
                          b.putStringArrayList("ResultaList", ResultaList);
                          Shome.putExtras(b);
                        startActivity(Shome);
                        // Finishing removes the quiz from the back stack, so pressing back on the
                        // results screen does not return to the answered test.
                        getActivity().finish();
                    }
                 }

        });
        return vu;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void coustumbutton() {

        Answer3.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer2.setBackground(getResources().getDrawable(R.drawable.button1));
        Answer1.setBackground(getResources().getDrawable(R.drawable.button1));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Resulta",Resulta);
        outState.putInt("cpt",cpt);
        outState.putStringArrayList("ResultaList",ResultaList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataHelper DB=new DataHelper(getActivity());
        Bundle args=getArguments();
        NumberTest=args.getInt("NumberTest");
        Question_number=args.getInt("Question_number");
        QuestionClike=args.getInt("QuestionClike");
        Answerchekd=args.getInt("Answerchekd");
        Titre=args.getString("Titre");
        // A quiz recreated after rotation or process death goes on from the saved question.
        if (savedInstanceState!=null) {
            Resulta=savedInstanceState.getInt("Resulta");
            cpt=savedInstanceState.getInt("cpt");
            ResultaList=savedInstanceState.getStringArrayList("ResultaList");
        }

         sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        setting = sharedPreferences.getString("lg","ar");
        // Review mode loads only the single question. Quiz mode loads the whole list that resulta
        // and the approve button index into.
        if (Question_number!=-1)
            Question=DB.getAllQuestion(NumberTest,Question_number,setting);
        else
        {ListTest = DB.getAllQuestion(NumberTest,setting);
            sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());}
    }

    /**
     * Forces left-to-right layout and left alignment on the three answers. SetTest calls it only
     * for English.
     */
    public void changeorientation() {
        Answer1.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Answer2.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Answer3.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Answer1.setGravity(Gravity.LEFT );
        Answer2.setGravity(Gravity.LEFT );
        Answer3.setGravity(Gravity.LEFT );
    }

    //changer les titres du Question et l'image
    public void SetTest(Test test) {

        // The button label follows the language, and any value other than "en" or "ar" uses the
        // nextur string.
        if (setting.equals("en"))
        {
            changeorientation();
            Approved.setText(getString(R.string.nexten));
        }
        else if (setting.equals("ar"))
            Approved.setText(getString(R.string.nextar));
        else Approved.setText(getString(R.string.nextur));
        Title.setText("" + test.getTitle());
        Answer1.setText("" + test.getQ1());
        Answer2.setText("" + test.getQ2());
        Answer3.setText("" + test.getQ3());
        // Clearing the selection makes each new question start unanswered. It also triggers the
        // checked-change listener.
        group.clearCheck();
        // An image id of null or "none" hides the image view but keeps its space, because
        // INVISIBLE is used instead of GONE.
        if (test.getIDimg() == null || test.getIDimg().equals("none"))
        {
            imgTest.setVisibility(View.INVISIBLE);
        } else {
            try {
                imgTest.setVisibility(View.VISIBLE);
                // Images are read from the asset folder "Test" plus the language, such as
                // Testen/12.gif for id 12 in English. Glide writes nothing to its disk cache here.
                Glide.with(getActivity()).load(Uri.parse("file:///android_asset/Test" + setting + "/" + test.getIDimg() + ".gif"))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgTest);
            } catch (Exception ex) {
                return;
            }
        }

    }

    // tester s'il ya une réponse correcte ou pas
    public void resulta(int QuestNumber) {

        // The stored answer is a number from 1 to 3 held as text. A non-numeric value throws
        // NumberFormatException.
        int reponce = Integer.parseInt(ListTest.get(QuestNumber).getAnswer().trim());
        int etat = group.getCheckedRadioButtonId();
        // The answer counts as correct only if the checked button matches it. The record then
        // repeats the answer as both chosen and right, so test 3, question 4, answer 2 gives
        // "3-4-1-2-2".
        if ((etat == R.id.checkBox) && reponce == 1) {
            Resulta++;
            String container = NumberTest + "-" + QuestNumber + "-" + 1 + "-" + reponce + "-" + reponce;
            ResultaList.add(container);
        } else if ((etat == R.id.checkBox2) && reponce == 2) {
            Resulta++;
            String container = NumberTest + "-" + QuestNumber + "-" + 1 + "-" + reponce + "-" + reponce;
            ResultaList.add(container);
        }
        else   if ((etat == R.id.checkBox3) && reponce == 3) {
            Resulta++;
            String container = NumberTest + "-" + QuestNumber + "-" + 1 + "-" + reponce + "-" + reponce;
            ResultaList.add(container);
        }
       else {
            String container;
            // A wrong pick is mapped from the checked button back to a number from 1 to 3. No pick
            // records 0 as chosen, for example "3-4-0-0-2".
            if (group.getCheckedRadioButtonId()!=-1)
            {

                int test=0;
                if (etat == R.id.checkBox3)
                {
                    test=3;
                }
                else  if (etat == R.id.checkBox2)
                {
                    test=2;
                }
                else  if (etat == R.id.checkBox)
                {
                    test=1;
                }
                container = NumberTest+ "-" + QuestNumber + "-" + 0 + "-" + test + "-" + reponce ;
            }
            else
                container = NumberTest+ "-" + QuestNumber + "-" + 0 + "-" + 0 + "-" + reponce ;
            ResultaList.add(container);
        }

    }

    void setincliqbel() {
        Answer1.setClickable(false);
        Answer2.setClickable(false);
        Answer3.setClickable(false);
    }

    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // True while a network is connected or connecting, and false when there is no active
        // network.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

    /**
     * The confirm dialog closes the activity on yes, and on no it clears the exit flag that the
     * toolbar set.
     */
    public void Exitfrom() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.app_nameen));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you really want to exit ?");
        builder.setPositiveButton("yes ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getActivity().finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exit = false;
            }
        });

        builder.show();
    }
    public void AdsSetup()
    {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The banner id comes from the "CorrectionB" preference. An empty or missing value means
        // no ad view is created or loaded.
        BannerAdUnite= sharedPreferences.getString("CorrectionB","");
        Log.e("MGS",""+BannerAdUnite);
        if(!BannerAdUnite.isEmpty())
        {
            AdView mAdView = new AdView(getContext());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(BannerAdUnite);
            ads.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    }
}
