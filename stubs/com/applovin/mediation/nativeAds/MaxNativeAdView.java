/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only the members that AdsManager
 * uses. It never touches a network; a load completes on the main looper after the call returns,
 * with an ad whose text is its ad unit id.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view MAX renders a native ad into: here its ad unit id as the title.
 */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context, String title) {
        super(context);
        TextView text = new TextView(context);
        text.setText(title);
        addView(text);
    }
}
