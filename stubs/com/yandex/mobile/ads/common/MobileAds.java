/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its ad unit id.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        Log.i("Yandex", "initialized");
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
