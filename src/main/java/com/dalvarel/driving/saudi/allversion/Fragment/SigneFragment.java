/*
 * Shows sign categories as a two-column grid of cards, each with a name and an image, and opens
 * CardPageView for the tapped card. onCreate reads the "lg" language preference and loads the
 * categories for it from DataHelper into cards. onCreateView then wraps that list in the nested
 * adapter, whose holders set the text and look up the image by drawable name. A tap sends the
 * card's visible name and 1-based position, with a shared-element scene transition on Lollipop and
 * later. onCreate must run before onCreateView, because it replaces the cards list the adapter is
 * given.
 */
package com.dalvarel.driving.saudi.allversion.Fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvarel.driving.saudi.allversion.CardPageView;
import com.dalvarel.driving.saudi.allversion.Data.DataHelper;
import com.dalvarel.driving.saudi.allversion.R;
import com.dalvarel.driving.saudi.allversion.utility.Categorie;
import com.dalvarel.driving.saudi.allversion.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SigneFragment extends Fragment {
    private RecyclerCardViewAdapter Fcardrecycler;
    /**
     * Replaced in onCreate by the list returned from DataHelper; the adapter built later receives
     * that returned list.
     */
    private ArrayList<Categorie> cards = new ArrayList<>();
    Intent Shome;
    Bundle tmp;
    SharedPreferences sharedPreferences;
    public String setting;
boolean isVisible;
    public SigneFragment() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.signefragment, container, false);


        RecyclerView recyclerView = view.findViewById(R.id.Rlistecard);
        Fcardrecycler = new RecyclerCardViewAdapter(cards, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(Fcardrecycler);
        // Only the short click does anything; long clicks are ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
                // The description is read back from the tapped card's own TextView, so it carries
                // the category name that Cardefull put there.
                TextView textdesc = view.findViewById(R.id.textcard);

                Shome = new Intent(getActivity(), CardPageView.class);
                tmp = new Bundle();
                tmp.putString("desc", textdesc.getText().toString());
                // 1-based: the top-left card (index 0) sends 1, and the card beside it (index 1)
                // sends 2.
                tmp.putInt("position", position+1);


                Shome.putExtras(tmp);


                    // This is the shared element for the transition; the animation pairs it with
                    // the view named "card" in the started activity.
                    final View cardsViewone = view.findViewById(R.id.textcard);


                    // Explode is set as this window's enter transition before the options are
                    // built; scene transitions and Explode need API 21.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        android.transition.Transition materialFade = new Explode();
                        getActivity().getWindow().setEnterTransition(materialFade);

                        options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), cardsViewone, "card");
                    }

                    // Guarded by the same check that assigns options, so options is only read
                    // after it has been set; older devices start the activity without the
                    // animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivity(Shome, options.toBundle());
                    } else {
                        startActivity(Shome);
                    }


            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        compteur =0;



    }
    ActivityOptions options;
    int compteur;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        setting  = sharedPreferences.getString("lg", "ar");
        DataHelper db = new DataHelper(getActivity());
        // The language code read above is passed in, and the returned list replaces the empty
        // initial one.
        cards = db.getAllCategorie(setting);
    }
    public class RecyclerCardViewAdapter extends RecyclerView.Adapter<cardeSigneView> {


        /**
         * Highest position that has already animated; -1 lets position 0 animate on its first
         * bind.
         */
        private int lastPosition = -1;
        List<Categorie> list;
        private Context context;

        public RecyclerCardViewAdapter(List<Categorie> list, Context context) {

            this.list = list;
            this.context = context;

        }


        @Override
        public cardeSigneView onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.signe_card_view, parent, false);
            CardView  cardView = v.findViewById(R.id.cardos);
            // Turns off the extra padding CardView would otherwise add to keep content clear of
            // its rounded corners.
            cardView.setPreventCornerOverlap(false);
            Log.v("----------->",""+parent.getContext().toString());

            return new cardeSigneView(v);
        }

        @Override
        public void onBindViewHolder(cardeSigneView holder, int position) {
            holder.Cardefull(list.get(position));
            setAnimation(holder.itemView, position);
        }


        private void setAnimation(View viewToAnimate, int position)
        {
            // Only positions beyond the furthest one already reached animate: after binding 0 to
            // 7, rebinding 4 on the way back up plays nothing.
            if (position > lastPosition)
            {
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

    /**
     * Inner rather than static, so the constructor and Cardefull can reach the fragment's
     * getActivity() and getContext(); holders therefore need the fragment to be attached.
     */
    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView textcard;
        ImageView Imagecard;

        public cardeSigneView(View view) {
            super(view);


            textcard = view.findViewById(R.id.textcard);

            Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/dubai-medium.ttf");
            textcard.setTypeface(type);
            Imagecard = view.findViewById(R.id.imagecard);


        }

        public cardeSigneView(View view, TextView textcard, ImageView imagecard) {
            super(view);

            this.textcard = textcard;
            this.Imagecard = imagecard;
        }
        public void Cardefull(Categorie Categorie) {
            textcard.setText(Categorie.getName());

            // getImage() holds a drawable resource name, which is resolved at runtime in this
            // app's package; getIdentifier returns 0 when no drawable has that name.
            int  identifier = getContext().getResources().getIdentifier(Categorie.getImage(), "drawable", getContext().getPackageName());
            Imagecard.setImageResource(identifier);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

}
