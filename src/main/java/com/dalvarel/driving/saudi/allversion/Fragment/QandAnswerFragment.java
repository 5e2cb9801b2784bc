/*
 * Shows a list of question-and-answer topic titles and opens a detail page for the tapped one.
 * onCreate fills QAList with titles in the language stored under the "lg" preference, which
 * defaults to "ar". onCreateView hands that same list to the nested adapter, whose view holders
 * print each title in a font loaded from assets. A tap builds an Intent for Web_View_page_Avtivity
 * carrying the 1-based position and the title. The list has to be filled in onCreate, before
 * onCreateView builds the adapter, because the adapter only keeps a reference to it and loads
 * nothing itself.
 */
package com.dalvarel.driving.saudi.allversion.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalvarel.driving.saudi.allversion.R;
import com.dalvarel.driving.saudi.allversion.Web_View_page_Avtivity;
import com.dalvarel.driving.saudi.allversion.utility.QandA;
import com.dalvarel.driving.saudi.allversion.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QandAnswerFragment extends Fragment {
    Intent Shome;
    SharedPreferences sharedPreferences;
    public String setting;


    String InterAdUnite ="";
    String BannerAdUnite ="";
    @Override
    public void onStart() {
        super.onStart();
    }
    private RecyclerView QArecycleviwe;
    private QArecycleAdapter QAadpter;
    /**
     * Shared with the adapter: getItemCount reads QAList directly, while binding reads the
     * adapter's list field, which points to this same object.
     */
    private List<Object> QAList = new ArrayList<>();
    RelativeLayout ads;
    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Any stored value other than "ar" or "en" falls through to the last branch.
        setting  = sharedPreferences.getString("lg", "ar");
        // The Arabic and English branches each add six titles and the last branch adds five, so
        // the list length, and the highest position a tap can send, depends on the language.
        if(setting.equals("ar")) {
            QAList.add(new QandA(" الاسئلة العامة", "ا"));
            QAList.add(new QandA(" جدول النقاط", "ج"));
            QAList.add(new QandA("المخالفات المرورية ", "ا"));
            QAList.add(new QandA(" القواعد الأساسية للقيادة ", "ا"));
            QAList.add(new QandA(" أهم الارشادات عند الاختبار العملي", "أ"));
            QAList.add(new QandA("خطوات توقف المركبة", "خ"));
        }
        else if(setting.equals("en")) {
            QAList.add(new QandA(" General questions", "ا"));
            QAList.add(new QandA(" Points table", "ج"));
            QAList.add(new QandA("Violations, Penalties ", "ا"));
            QAList.add(new QandA("Basic rules for safe road driving", "ا"));
            QAList.add(new QandA("The most important guidance in the practical", "أ"));
            QAList.add(new QandA("Instructions to stop the Vehicle", "خ"));
        }else {
            QAList.add(new QandA(" عمومی سوالات", "ا"));
            QAList.add(new QandA(" پوائنٹس کی میز", "ج"));
            QAList.add(new QandA(" محفوظ سڑک ڈرائیونگ کے لئے بنیادی قوانین ", "ا"));
            QAList.add(new QandA("عملی آزمائش میں سب سے اہم ہدایات", "أ"));
            QAList.add(new QandA("گاڑی کو روکنے کے لئے ہدایات", "خ"));

        }
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qandanswer, container, false);
        QArecycleviwe = view.findViewById(R.id.recycleviwe_Qand_answer);
        QArecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        QAadpter = new QArecycleAdapter(QAList, getActivity());
        QArecycleviwe.setAdapter(QAadpter);


        // RecyclerItemClickListener turns touches on rows into item callbacks; only the short
        // click does anything here.
        QArecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), QArecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                Shome = new Intent(getActivity(), Web_View_page_Avtivity.class);
                Bundle tmp = new Bundle();
                // Sent 1-based: a tap on the first row (index 0) sends 1, the third row sends 3.
                tmp.putInt("position", position + 1);
                // The cast holds because every entry added in onCreate is a QandA.
                tmp.putString("titre", ((QandA) QAList.get(position)).getQuestion());
                Shome.putExtras(tmp);
                startActivity(Shome);

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return view;
    }

    public class QArecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Highest position that has already played the slide-in; starting at -1 lets position 0
         * animate on its first bind.
         */
        private int lastPosition = -1;

        List<Object> list;
        private Context context;
        public QArecycleAdapter(List<Object> list, Context context) {
            this.list = list;
            this.context=context;

        }



        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.qandanswer_viewholder, parent, false);
            Log.v("----------->QA",""+parent.getContext().toString());

            return new QAviweHolder(v);

        }



        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // With only a default branch, every row is bound through QAviweHolder whatever
            // getItemViewType returns.
            switch (getItemViewType(position)) {
                default:
                    ((QAviweHolder) holder).Cardefull(list.get(position), position);
                    break;

            }

            setAnimation(holder.itemView, position);
        }


        private void setAnimation(View viewToAnimate, int position)
        {
            // A row animates only the first time it is reached going down: once rows 0 to 5 are
            // bound, lastPosition is 5, so rebinding row 3 while scrolling back up shows no
            // animation.
            if (position > lastPosition)
            {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's QAList rather than the adapter's list field; both refer to the
            // same object here.
            return QAList.size();
        }

        public class QAviweHolder extends RecyclerView.ViewHolder {
            TextView Question;


            /**
             * Uses an already found TextView; the answer argument is not kept.
             */
            public QAviweHolder(View view, TextView question, TextView answer) {
                super(view);
                Question = question;
            }

            public QAviweHolder(View view) {
                super(view);

                Question = view.findViewById(R.id.QAquestion);

                // The holder is an inner class, so getActivity() reaches the enclosing fragment;
                // holders can only be built while the fragment is attached, and the font is loaded
                // again for each new holder.
                Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/dubai-medium.ttf");
                Question.setTypeface(type);


            }

            public void Cardefull(Object mobject, int position) {
                Question.setText(((QandA)mobject).getQuestion());

            }

            @Override
            public String toString() {
                return super.toString();
            }
        }

    }

    /**
     * Returns true only when there is an active network reported as connected or connecting; with
     * no active network getActiveNetworkInfo gives null and the result is false. getContext() must
     * be non-null, so the fragment has to be attached.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


}
