/*
 * Holds app-wide settings as public static fields that other code reads and writes directly.
 * AdsManager reads the network flags and the ad unit ids on every call. The defaults select AdMob
 * in test mode, with a loading time of 3000 ms.
 */
package com.dalrono.proplayertv;

import org.json.JSONArray;

public class Variables {

    public static boolean maintenance;
    public static boolean redirect;
    public static boolean gfirst;
    public static boolean first_time;
    public static String murl;
    public static JSONArray activities;
    public static String moreAppsUrl;
    public static String officialAppUrl;
    public static String redirectUrl;
    public static String appIdPangle;
    public static String pangleInter;
    public static String oneSignal;


    /**
     * AdsManager tests these flags in the order AdMob, FAN, AppLovin, Yandex, Unity and acts on
     * the first true one. The Yandex native ad also loads when another flag is true.
     */
    public static boolean isAdMob = true;
    public static boolean isFan = false;
    public static boolean isAppLovin = false;
    public static boolean isYandex = false;
    public static boolean isUnity = false;
    public static boolean isPAG = false;

    public static int num_mod;

    /**
     * Milliseconds: SplashFirst stores the config's loading_time, given in seconds, times 1000.
     */
    public static int loadingTime = 3000;

    /**
     * Passed to UnityAds.initialize.
     */
    public static boolean testMode = true;

    //android test ad id
    public static String adMobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String adMobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String adMobInterstitialId = "ca-app-pub-3940256099942544/1033173712";

    //FAN ID
    public static String fanNativeId;
    /**
     * The FAN, AppLovin, Yandex and Unity ids have no default, so they stay null until assigned,
     * and the matching SDK calls receive null until then.
     */
    public static String fanBannerId;
    public static String fanInterstitialId;

    //Ad Max ID AppLovin
    public static String appLovinBannerId;
    public static String appLovinNativeId;
    public static String appLovinInterstitialId;

    //Yandex ID
    public static String yandexBannerId;
    public static String yandexNativeId;
    public static String yandexInterstitialId;

    //Unity ID
    public static String unityBannerId;
    public static String unityGameId;
    public static String unityInterstitialId;


    public static final String STRING1 = "FfaW5kaXQuanNvbg==";
    public static final String STRING2 = "aHR0cHM6Ly9hcHBzLml";
    public static final String STRING3 = "wc2FsZXR2LmNvbS9pbm";
}
