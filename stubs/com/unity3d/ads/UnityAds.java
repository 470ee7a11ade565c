/*
 * Stand-in for the Unity Ads SDK, which is not served here: only the members that AdsManager
 * uses. It never touches a network; a load completes on the main looper after the call returns,
 * with an ad whose text is its placement id.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static final Set<String> loadedPlacements = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode) {
        Log.i("Unity", "initialized game " + gameId + (testMode ? " in test mode" : ""));
    }

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> loadedPlacements.add(placementId));
    }

    public static void show(Activity activity, String placementId) {
        if (loadedPlacements.remove(placementId)) {
            Log.i("Unity", "interstitial shown: " + placementId);
        }
    }
}
