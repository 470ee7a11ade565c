/*
 * Stand-in for Meta Audience Network (FAN), which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its placement id.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
