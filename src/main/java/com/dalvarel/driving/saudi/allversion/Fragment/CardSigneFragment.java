/*
 * Shows one road-sign card with a description text and a GIF image read from the app assets.
 * Callers build it through getInstance, which packs the image key and the description into the
 * fragment arguments. onCreateView reads them back, picks the asset folder from the saved language
 * and decodes the GIF into a drawable.
 */
package com.dalvarel.driving.saudi.allversion.Fragment;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.dalvarel.driving.saudi.allversion.R;
import com.dalvarel.driving.saudi.allversion.utility.CardAdapter;

import java.io.IOException;
import java.io.InputStream;

public class CardSigneFragment extends Fragment {
  SharedPreferences sharedPreferences ;
/**
 * The values go into the arguments Bundle rather than fields, so they survive the system
 * recreating the fragment.
 */
public static Fragment getInstance(String img, String desc)
    {
        Fragment fragment = new CardSigneFragment();
        Bundle args = new Bundle();

        args.putString("img", img);
        args.putString("desc", desc);
        fragment.setArguments(args);

        return fragment;
    }
TextView title ;
ImageView ImageSigne;
private CardView cardView;
    public String setting;
    InputStream inputStream;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_fragment_deatil, container, false);
        cardView = view.findViewById(R.id.cardView);

        // Reserves shadow space for elevations up to six times the starting value, so a card at 2
        // gets a maximum of 12.
        cardView.setMaxCardElevation(cardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);

         sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
         // The language preference "lg" defaults to "ar" and also names the asset folder, so img
         // "x" with setting "en" opens "en/x.gif".
         setting = sharedPreferences.getString("lg","ar");
        title = view.findViewById(R.id.FtextSigne);
        ImageSigne = view.findViewById(R.id.FiamgeSigne);
        title.setText(getArguments().getString("desc"));
        Drawable d = null;
        try {
              inputStream = getContext().getAssets().open(setting+"/"+getArguments().getString("img")+".gif");
             d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            ImageSigne.setImageDrawable(d);
        }
        catch (IOException ex)
        {
            Log.v("exception",""+ex);
        }

        return view;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public CardView getCardView() {
        return cardView;
    }
}
