/* Stand-in for Google Mobile Ads, an ad service that is not served here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view: it keeps its size and unit id and shows nothing. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}
