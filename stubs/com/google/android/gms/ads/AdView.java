/* Stand-in for Google Mobile Ads, an ad service that is not served here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view that shows nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
