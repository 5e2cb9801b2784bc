/*
 * Hosts one TestFragment_card in the R.id.Series container and reads the int "position" extra. The
 * extra must be present, since getExtras() is used without a null check.
 */
package com.dalvarel.driving.saudi.allversion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dalvarel.driving.saudi.allversion.Fragment.TestFragment_card;

public class Series extends AppCompatActivity {
     FragmentManager fragmentManager;
     int postion;
     /**
      * After a restore this points at the fragment the manager brought back, not the new instance
      * built in onCreate. getTest hands it to callers.
      */
     TestFragment_card Test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series);
        postion = getIntent().getExtras().getInt("position");
        fragmentManager = getSupportFragmentManager();
        Test = new TestFragment_card();
        // After rotation the fragment manager has restored the list, so only a first start adds it.
        if (savedInstanceState==null) fragmentManager.beginTransaction().add(R.id.Series,Test).commit();
        else Test = (TestFragment_card) fragmentManager.findFragmentById(R.id.Series);

    }

    public TestFragment_card getTest() {
        return Test;
    }
}
