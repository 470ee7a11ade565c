/*
 * Runs the app's step screens under Robolectric with one ad network switched on at a time and
 * checks which network's ads appear. Every ad id is set to the network name plus the ad kind, so
 * texts finds a shown ad by its text and logged finds the log lines each network writes under its
 * own tag. activate sets the static network flags read by the screens and AdsManager. start drives
 * a screen through setup and runs its queued main-thread work before anything is checked.
 */
package com.dalrono.proplayertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrono.proplayertv.activity.CountryChooser;
import com.dalrono.proplayertv.activity.PrivacyActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 10: AdsManager, created by the screens, serves the first active network in the code's order
 * and puts that network's ads in the containers the screens give it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * Network names, used both as log tags and as ad id prefixes.
     */
    private static final String[] NETWORKS = {"AdMob", "FAN", "AppLovin", "Yandex", "Unity"};

    @Before
    public void config() throws Exception {
        // All five Activities flags are on, so every screen shows its ads and only the network
        // flags vary.
        Variables.activities = new JSONArray("[true, true, true, true, true]");
        Variables.adMobBannerId = "AdMob-banner";
        Variables.adMobNativeId = "AdMob-native";
        Variables.adMobInterstitialId = "AdMob-interstitial";
        Variables.fanBannerId = "FAN-banner";
        Variables.fanNativeId = "FAN-native";
        Variables.fanInterstitialId = "FAN-interstitial";
        Variables.appLovinBannerId = "AppLovin-banner";
        Variables.appLovinNativeId = "AppLovin-native";
        Variables.appLovinInterstitialId = "AppLovin-interstitial";
        Variables.yandexBannerId = "Yandex-banner";
        Variables.yandexNativeId = "Yandex-native";
        Variables.yandexInterstitialId = "Yandex-interstitial";
        Variables.unityGameId = "Unity-game";
        Variables.unityBannerId = "Unity-banner";
        Variables.unityInterstitialId = "Unity-interstitial";
    }

    private static void activate(String... networks) {
        // Names not listed turn their flag off, so activate("FAN") leaves only FAN on.
        List<String> on = List.of(networks);
        Variables.isAdMob = on.contains("AdMob");
        Variables.isFan = on.contains("FAN");
        Variables.isAppLovin = on.contains("AppLovin");
        Variables.isYandex = on.contains("Yandex");
        Variables.isUnity = on.contains("Unity");
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs work posted while the screen started, such as ad loads, before the caller inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of every shown TextView under view. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // A hidden view's whole subtree is skipped, so ads in hidden containers don't count.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static boolean logged(String network, String message) {
        // A prefix match, so "initialized" matches whatever follows it in the message.
        return ShadowLog.getLogsForTag(network).stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void eachNetworkServesBannerNativeAndInterstitial() {
        for (String network : NETWORKS) {
            activate(network);
            // Cleared on each pass so the checks see only this network's log lines.
            ShadowLog.clear();
            CountryChooser screen = start(CountryChooser.class);
            assertTrue(network, logged(network, "initialized"));
            // The following assert needs the native text shown for every network but Unity, and
            // absent for Unity.
            List<String> shown = texts(screen.findViewById(android.R.id.content));
            // Unity has no native ad in the code.
            assertEquals(network, !network.equals("Unity"), shown.contains(network + "-native"));

            PrivacyActivity privacy = start(PrivacyActivity.class);
            assertTrue(network, texts(privacy.findViewById(R.id.adBanner)).contains(network + "-banner"));

            AdsManager ads = new AdsManager(screen);
            ads.loadInterstitial();
            // Lets the interstitial load finish so that isLoaded can turn true.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(network, ads.isLoaded());
            ads.showInterstitial();
            assertTrue(network, logged(network, "interstitial shown: " + network + "-interstitial"));
        }
    }

    @Test
    public void firstFlagInOrderWinsButYandexNativeAlwaysLoads() {
        // FAN comes before AppLovin, so FAN's native shows and AppLovin's doesn't, while Yandex's
        // native shows as well.
        activate("FAN", "AppLovin", "Yandex");
        CountryChooser screen = start(CountryChooser.class);
        List<String> shown = texts(screen.findViewById(android.R.id.content));
        assertTrue(shown.contains("FAN-native"));
        assertTrue(shown.contains("Yandex-native"));
        assertFalse(shown.contains("AppLovin-native"));

        // The flags change before the new AdsManager is built, and AdMob must win over Unity.
        activate("AdMob", "Unity");
        AdsManager ads = new AdsManager(screen);
        assertFalse(ads.isLoaded());
        ads.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after loading so only the show's log lines are checked.
        ShadowLog.clear();
        ads.showInterstitial();
        assertTrue(logged("AdMob", "interstitial shown"));
        assertFalse(logged("Unity", "interstitial shown"));
    }
}
