/*
 * Lists the practice tests with each one's stored score, and opens Test_Activity for a tapped test
 * or a ViewDialog when that test is locked. Scores are read from default SharedPreferences keys
 * "R1" to "R66" into TestList. The "more_test" flag decides whether tests past the fourth are
 * open. onResume rebuilds the list and notifies the adapter, so scores saved while the user was
 * away show on return. The same lock rule drives both the click handler and the card colours in
 * the holder, and the "lg" language code picks which string resources label each card.
 */
package com.dalvarel.driving.saudi.allversion.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvarel.driving.saudi.allversion.R;
import com.dalvarel.driving.saudi.allversion.Test_Activity;
import com.dalvarel.driving.saudi.allversion.ViewDialog;
import com.dalvarel.driving.saudi.allversion.utility.CardTestInfo;
import com.dalvarel.driving.saudi.allversion.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TestFragment_card extends Fragment {

    private TrecycleAdapter TAadpter;
    /**
     * The loop bound is exclusive, so with 67 the tests numbered 1 to 66 are listed.
     */
    private int alltest_number = 67;
    private List<CardTestInfo> TestList = new ArrayList<>();
    SharedPreferences RaitingBar;
    SharedPreferences sharedPreferences;
    public String setting;
    private RecyclerView Trecycleviwe;
    boolean rating;

    public static Fragment getInstance() {
        return new TestFragment_card();
    }

    public TestFragment_card() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferencesNotif = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Read through the framework PreferenceManager, while "lg" below comes from the androidx
        // one; "more_test" defaults to true, which leaves every test open.
        rating  = sharedPreferencesNotif.getBoolean("more_test", true);
        sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        setting  = sharedPreferences.getString("lg", "ar");
        // Fills the list once here; onResume, which follows onCreateView in the lifecycle, clears
        // and refills it anyway.
        for (int i = 1; i < alltest_number; i++) {
            RaitingBar = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            // A missing key reads as 0, so a test that has never been taken shows 0/10.
            int res = RaitingBar.getInt("R" + i, 0);
            Log.v("-------------------->",""+res);
            TestList.add(new CardTestInfo(i,res));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Cleared first so the refill does not append a second set of 66 cards.
        TestList.clear();

        SharedPreferences sharedPreferencesNotif = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Reading the flag again here means a change to "more_test" takes effect on return without
        // recreating the fragment.
        rating  = sharedPreferencesNotif.getBoolean("more_test", true);
        for (int i = 1; i < alltest_number; i++) {


            RaitingBar = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            int res = RaitingBar.getInt("R" + i, 0);
          Log.v("--------------->Res",""+res);
            TestList.add(new CardTestInfo(i,res));
        }

        // TAadpter is set in onCreateView, which runs before onResume, so it exists here; the
        // adapter holds TestList itself, so it shows the cleared and refilled list.
        TAadpter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_recycle, container, false);
        Trecycleviwe = view.findViewById(R.id.TlisteTest);
        Trecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        TAadpter = new TrecycleAdapter(TestList, getActivity());
        Trecycleviwe.setAdapter(TAadpter);


        Trecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), Trecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView r = view.findViewById(R.id.textcard);
                // Parsed as (position >= 4 && rating) || position < 4. Rows 0 to 3 always open,
                // and later rows open only when rating is true; for example, position 5 with
                // "more_test" false shows the dialog.
                if(position >= 4 && rating || position < 4) {
                    Intent Shome = new Intent(getActivity(), Test_Activity.class);
                    Bundle tmp = new Bundle();
                    // Both extras are 1-based: row 0 sends position 1 and title "1".
                    tmp.putInt("position", position + 1);
                    tmp.putString("title", (position + 1) + "");
                    Shome.putExtras(tmp);
                    startActivity(Shome);
                }else {
                    new ViewDialog().showDialog(getActivity(), "", getContext().getPackageName());
                    Log.e("ppppppppppppp",""+rating);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return view;
    }

    public class TrecycleAdapter extends RecyclerView.Adapter<TviweHolder> {

        /**
         * Highest position that has already played the slide-in; -1 lets position 0 animate first.
         */
        private int lastPosition = -1;

        private Context context;

        List<CardTestInfo> list;

        public TrecycleAdapter(List<CardTestInfo> list, Context context) {
            this.list = list;
            this.context = context;
        }


        @NonNull
        @Override
        public TviweHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_test_viewholder, parent, false);
            Log.v("----------->QA", "" + parent.getContext().toString());

            return new TviweHolder(v);
        }

        @Override
        public void onViewDetachedFromWindow(TviweHolder holder) {
            // Stops any running slide-in when a card leaves the screen, so a recycled view does
            // not carry it into its next row.
            holder.clearAnimation();
        }

        @Override
        public void onBindViewHolder(@NonNull TviweHolder holder, int position) {
            holder.Cardefull(list.get(position), position);
            setAnimation(holder.itemView, position);


        }


        private void setAnimation(View viewToAnimate, int position) {
            // Animates a row only the first time it is reached going down; scrolling back up to an
            // earlier row plays nothing.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


    }

    public class TviweHolder extends RecyclerView.ViewHolder {
        TextView test;

        TextView Title, TRating, Tnum;
        CardView mRootLayout;

        public TviweHolder(View view, TextView tnum, TextView title, TextView TRating) {
            super(view);
            Tnum = tnum;
            this.TRating = TRating;
            Title = title;
        }

        public void clearAnimation() {
            // mRootLayout is found only by the one-argument constructor, which is the one the
            // adapter always uses.
            mRootLayout.clearAnimation();
        }


        public TviweHolder(View view) {
            super(view);

            mRootLayout = view.findViewById(R.id.cardTest);
            // Loaded from assets through the enclosing fragment's activity, once for each holder
            // created.
            Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/dubai-medium.ttf");
            Title = view.findViewById(R.id.TAquestion);
            TRating = view.findViewById(R.id.resulta);


            Title.setTypeface(type);
            TRating.setTypeface(type);


        }

        public void Cardefull(CardTestInfo CardTestInfo, int position) {




           // Arabic labels join the number with no space and the others add one; every branch
           // shows the score as label, " : ", the score and "/10", e.g. " : 7/10". Any code other
           // than "ar" or "en" gets the third set of strings.
           if(setting.equals("ar")) {

               Title.setText(getString(R.string.testar) + (CardTestInfo.getTnum()));
               TRating.setText(getString(R.string.resultaar) +" : "+ (CardTestInfo.getTratingbar())+"/10");

           }else if(setting.equals("en")) {
               Title.setText(getString(R.string.testen) +" "+ (CardTestInfo.getTnum()));
               TRating.setText(getString(R.string.resultaen) +" : "+ (CardTestInfo.getTratingbar())+"/10");

           }else {

               Title.setText(getString(R.string.testur) + " " + (CardTestInfo.getTnum()));
               TRating.setText(getString(R.string.resultaur) + " : " + (CardTestInfo.getTratingbar()) + "/10");
           }

           // Same rule as the click handler, so locked cards look different: open cards are white
           // with black text, and locked ones use the ButtonTest colour with white text.
           if(position >= 4 && rating || position < 4) {
               mRootLayout.setCardBackgroundColor(Color.WHITE);
               Title.setTextColor(Color.BLACK);
               TRating.setTextColor(Color.BLACK);

           }else {
               Title.setTextColor(Color.WHITE);
               TRating.setTextColor(Color.WHITE);
               mRootLayout.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.ButtonTest, null));
           }
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

}
