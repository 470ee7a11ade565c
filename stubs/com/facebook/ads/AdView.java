/*
 * Stand-in for Meta Audience Network (FAN), which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText(placementId);
            int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        });
    }
}
