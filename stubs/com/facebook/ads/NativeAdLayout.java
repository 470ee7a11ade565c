/*
 * Stand-in for Meta Audience Network (FAN), which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
