package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner (the ad service is not rebuilt here): a plain view that the
 * layouts hold. loadAd shows nothing.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real banner fetches and draws an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
