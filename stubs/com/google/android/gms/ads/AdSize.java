/* Stand-in for Google Mobile Ads, an ad service that is not served here: only the members the app calls. */
package com.google.android.gms.ads;

/** A banner's size in dp. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
