/*
 * Stand-in for Meta Audience Network (FAN), which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The AdChoices corner of a native ad; this stand-in's has nothing in it.
 */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
