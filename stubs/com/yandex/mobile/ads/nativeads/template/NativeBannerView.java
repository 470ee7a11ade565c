/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its ad unit id.
 */
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

/**
 * Yandex's template view for a native ad: here its title.
 */
public class NativeBannerView extends FrameLayout {
    private final TextView title;

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title);
    }

    public void setAd(NativeAd nativeAd) {
        // Shows only the title; the SDK's template renders all the ad's assets.
        title.setText(nativeAd.getTitle());
    }
}
