/*
 * Shows the result of a finished test. It takes the answer list passed as the "ResultaList" extra,
 * counts the entries whose third '-'-separated field is 1, and puts that count over 10 in the
 * collapsing toolbar title. A RecyclerView shows one numbered row per entry, and a row is green
 * when its entry scored 1. Tapping a row sends the matching entry to Correction_activity. The "lg"
 * preference picks among the ar, en and other-language string resources, and a banner ad is added
 * only when the "resultaB" preference holds an ad unit id.
 */
package com.dalvarel.driving.saudi.allversion;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalvarel.driving.saudi.allversion.Fragment.Correction_activity;

import java.util.ArrayList;
import java.util.List;

public class Resulta_Activity extends AppCompatActivity {
    RecyclerView resultaresycleview;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    RrecycleAdapter RAadpter;
    /**
     * Holds the entries from the intent. The adapter and the row clicks share it and index it by
     * row position. If the extra is missing this is null, and onCreate fails at the first size()
     * call in resulta().
     */
    ArrayList<String> TmpList;
    /**
     * Language code from the "lg" preference, defaulting to "ar". The title and every row bind
     * read it, so it must be set before the first layout pass.
     */
    public String setting;
    SharedPreferences sharedPreferences;
    /**
     * Number of entries scored 1. The title always shows it over a fixed 10, whatever the list
     * size.
     */
    int Resultafinal;
    AdRequest adRequest;
    RelativeLayout ads;
    String BannerAdUnite = "";
    Activity me = this;


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceStatet) {
        super.onCreate(savedInstanceStatet);
        setContentView(R.layout.resulta_recycler);
        TmpList = getIntent().getStringArrayListExtra("ResultaList");
        int color = ResourcesCompat.getColor(getResources(),
                R.color.tab2_colorPrimaryDark, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        resultaresycleview = findViewById(R.id.recycleviwe_resulta);
        resultaresycleview.setLayoutManager(new LinearLayoutManager(this));
        RAadpter = new RrecycleAdapter(TmpList);
        resultaresycleview.setAdapter(RAadpter);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Read before initInstancesDrawer, which calls setting.equals on it.
        setting = sharedPreferences.getString("lg", "ar");
        // Must run before initInstancesDrawer, which puts this count in the title.
        Resultafinal = resulta();
        // The container must be looked up before AdsSetup, which adds the banner into it.
        ads = findViewById(R.id.adView);
        AdsSetup();
        initInstancesDrawer();

    }

    /**
     * Returns the third '-'-separated field as an int, so "4-x-1" gives 1. An entry with fewer
     * than three fields, or with a non-numeric third field, throws.
     */
    private int GetInfo(String info) {
        String[] result = info.split("-");
        return new Integer(result[2]);
    }

    /**
     * Counts the entries scored exactly 1, so any other value counts as wrong. An empty list gives
     * 0.
     */
    public int resulta() {
        int count = 0;
        for (int i = 0; i < TmpList.size(); i++) {
            if (GetInfo(TmpList.get(i)) == 1) {
                count++;
            }
        }
        return count;
    }

    private void initInstancesDrawer() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        // Any code other than "ar" or "en" falls through to the last branch's string resource.
        if (setting.equals("ar"))
        {
            collapsingToolbarLayout.setTitle(getString(R.string.resultaar)+" : "+Resultafinal+"/10");
        }else if (setting.equals("en")){
            collapsingToolbarLayout.setTitle(getString(R.string.resultaen)+" : "+Resultafinal+"/10");
        }else {
            collapsingToolbarLayout.setTitle(getString(R.string.resultaur)+" : "+Resultafinal+"/10");
        }
    }

    /**
     * Non-static inner class, so rows can read setting and TmpList from the activity. It is built
     * over the same list object as TmpList, so adapter positions match TmpList indexes.
     */
    public class RrecycleAdapter extends RecyclerView.Adapter<Resulta_Activity.RviweHolder> {
        List<String> list;

        public RrecycleAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public Resulta_Activity.RviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.resulta_vew_holder, parent, false);
            return new Resulta_Activity.RviweHolder(v);
        }

        @Override
        public void onBindViewHolder(Resulta_Activity.RviweHolder holder, int position) {
            String Info = list.get(position);
            holder.Cardefull(Info, position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    public class RviweHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView ResultaText, Reponse;

        /**
         * Uses the given label view as is and registers no click listener, so a row built this way
         * does not open the correction screen.
         */
        public RviweHolder(View itemView, TextView ResultaText) {
            super(itemView);
            this.ResultaText = ResultaText;
        }

        public RviweHolder(View itemView) {
            super(itemView);
            // The label is both what is shown and the click target, and its text later carries the
            // row number back to onClick.
            ResultaText = itemView.findViewById(R.id.Test_number_Resulta);
            ResultaText.setOnClickListener(this);
        }

        public void Cardefull(String info, int positon) {
            // Resets the background first because RecyclerView reuses holders. Without this, a row
            // bound after a correct one would keep the correct style.
            ResultaText.setBackground(getResources().getDrawable(R.drawable.resulta_etat));
            // Labels count from 1, so position 0 reads as question 1.
            int pos = positon + 1;
            if (setting.equals("ar")) {
                ResultaText.setText(getResources().getString(R.string.Questionar) + " : " + pos);
            } else if (setting.equals("en")) {
                ResultaText.setText(getResources().getString(R.string.Questionen) + " : " + pos);
            } else
                ResultaText.setText(getResources().getString(R.string.Questionur) + " : " + pos);
            // Only a score of exactly 1 switches the row to the correct style.
            if (GetInfo(info) == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    ResultaText.setBackground(getDrawable(R.drawable.true_etat));
                }else{
                    ResultaText.setBackground(getResources().getDrawable(R.drawable.true_etat));
                }
            }
        }

        private int GetInfo(String info) {
            String[] result = info.split("-");
            return new Integer(result[2]);
        }

        /**
         * Recovers the zero-based index from the label. "Question : 3" splits on ':' into " 3",
         * which trims to 3, so it returns 2. The label's string resource must contain no ':' of
         * its own, or the wrong piece is parsed.
         */
        private int GetInfotext(String text) {
            String[] result = text.split(":");
            int pos = new Integer(result[1].trim()).intValue();
            return pos - 1;
        }

        @Override
        public void onClick(View view) {
            // Sends the whole list entry under "info_question", not just its index.
            Intent it = new Intent(getBaseContext(), Correction_activity.class);
            Bundle extras = new Bundle();
            extras.putString("info_question", TmpList.get(GetInfotext(ResultaText.getText().toString())));
            it.putExtras(extras);
            startActivity(it);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Reads the ad unit id that SplashScrean stores under "resultaB". An empty or absent value
     * means no AdView is created and the container stays empty.
     */
    public void AdsSetup() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        BannerAdUnite = sharedPreferences.getString("resultaB","");
        if (!BannerAdUnite.isEmpty()) {
            // The banner is built in code because its unit id is only known at run time.
            AdView mAdView = new AdView(me);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(BannerAdUnite);
            ads.addView(mAdView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }


}
