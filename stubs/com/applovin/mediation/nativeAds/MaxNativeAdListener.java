/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only the members that AdsManager
 * uses. It never touches a network; a load completes on the main looper after the call returns,
 * with an ad whose text is its ad unit id.
 */
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    public void onNativeAdClicked(MaxAd ad) {
    }
}
