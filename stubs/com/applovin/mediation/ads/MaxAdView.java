/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only the members that AdsManager
 * uses. It never touches a network; a load completes on the main looper after the call returns,
 * with an ad whose text is its ad unit id.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /**
     * The banner takes the layout params it is given, so "adaptive_banner" needs no handling.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText(adUnitId);
            addView(text);
        });
    }
}
