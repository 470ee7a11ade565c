/*
 * Stand-in for Meta Audience Network (FAN), which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Logs only; Audience Network shows it full screen.
     */
    public void show() {
        Log.i("FAN", "interstitial shown: " + placementId);
    }
}
