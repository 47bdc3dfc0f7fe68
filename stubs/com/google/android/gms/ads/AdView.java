// Stand-in for Google Mobile Ads, which no registry here serves: it serves no ads.
// The banner is a plain view: its layout's background is the placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real loadAd fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }
}
