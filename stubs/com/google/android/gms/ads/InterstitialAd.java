// Stand-in for Google Mobile Ads, which no registry here serves: it serves no ads.
// Nothing ever loads, so isLoaded() stays false and show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Ignored, unlike the real SDK's load.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
