/*
 * Reopens one answered question for review. It takes a single dash-separated record from the
 * result list and splits it into test number, question index, correctness flag, chosen answer and
 * right answer. It then hosts a Page_Test_fragment in review mode, using the question's 1-based
 * position as the title.
 */
package com.dalvarel.driving.saudi.allversion.Fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dalvarel.driving.saudi.allversion.R;

public class Correction_activity extends AppCompatActivity {
    int testNumber;
    int Question;
    int Question_etat;
    int cheked;
    int Answer;
    String Question_info;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    Page_Test_fragment Test;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        // For example, "3-4-0-2-1" gives test 3, question index 4, wrong, chose 2, right answer 1,
        // and the title "5".
        Question_info=getIntent().getExtras().getString("info_question");
        testNumber=GetInfo(Question_info,0);
        Question=GetInfo(Question_info,1);
        Question_etat=GetInfo(Question_info,2);
        cheked=GetInfo(Question_info,3);
        Answer=GetInfo(Question_info,4);
        fragmentManager = getSupportFragmentManager();
        Page_Test_fragment fragment = (Page_Test_fragment) Page_Test_fragment.getInstance(testNumber, Question, cheked, Answer,""+(Question+1));
        // After rotation the fragment manager has restored the question, so only a first start adds it.
        if (savedInstanceState==null) fragmentManager
                .beginTransaction().add(R.id.headcontianre, fragment)
                .commit();

    }
    FragmentManager fragmentManager;
    /**
     * Splits the whole string on every call. An index past the last field, or a non-numeric field,
     * throws at runtime.
     */
    private int GetInfo( String s, int i)
    {
        String [] tabstring = s.split("-");
        Log.v("njjjnjnjn", ""+tabstring[i]);
        return new Integer(tabstring[i]);
    }
}
