/*
 * Drives each step screen under Robolectric with only the AdMob flag on and fixed ad ids, so a
 * shown ad is recognized by its text and an interstitial by its log line. nextOpens is the shared
 * check for the Next button. It advances the main looper clock to one millisecond before
 * loadingTime, where nothing may have started yet, then by one more, where the loading dialog must
 * be gone and the next screen started. The other tests cover each screen's content, navigation
 * with the Activities flags off or missing, the robot check's delay and the rating dialog's
 * branches.
 */
package com.dalrono.proplayertv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrono.proplayertv.Maintenance;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Jobs 3 to 9 and 11: each step screen shows its ad when its Activities flag is on, and Next
 * shows the loading dialog, waits loadingTime and opens the next screen over the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class StepScreensTest {

    @Before
    public void config() throws Exception {
        // Every screen's ad flag is on, with one network only and a 3000 ms wait for nextOpens to
        // time.
        Variables.activities = new JSONArray("[true, true, true, true, true]");
        Variables.isAdMob = true;
        Variables.isFan = Variables.isAppLovin = Variables.isYandex = Variables.isUnity = false;
        Variables.adMobNativeId = "admob-native";
        Variables.adMobInterstitialId = "admob-interstitial";
        Variables.loadingTime = 3000;
    }

    private static void idle(long ms) {
        // Advances the looper's clock by ms, running each task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Zero runs the tasks already due without moving the clock.
        idle(0);
        return activity;
    }

    private static String nativeHeadline(Activity screen) {
        FrameLayout container = screen.findViewById(R.id.adMob_native);
        // Null means no native ad view was placed in the container.
        if (container.getChildCount() == 0) return null;
        NativeAdView ad = (NativeAdView) container.getChildAt(0);
        // The headline text equals the native ad id set in config.
        return ((TextView) ad.getHeadlineView()).getText().toString();
    }

    /** Clicks Next and checks the loading dialog, the wait, the next screen and the interstitial. */
    private static void nextOpens(Activity screen, Class<?> next, boolean interstitial) {
        ShadowLog.clear();
        screen.findViewById(R.id.nextbtn).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // With loadingTime 3000 this idles 2999 ms; peek leaves the Intent queued so
        // getNextStartedActivity below still finds it.
        idle(Variables.loadingTime - 1);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // The last millisecond brings the wait to exactly loadingTime.
        idle(1);
        assertFalse(loading.isShowing());
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Compares the whole message, so it also checks the interstitial id.
        boolean shown = ShadowLog.getLogsForTag("AdMob").stream()
                .anyMatch(log -> log.msg.equals("interstitial shown: admob-interstitial"));
        assertEquals(interstitial, shown);
    }

    @Test
    public void countryChooserShowsNativeAndGoesToRobot() {
        CountryChooser screen = start(CountryChooser.class);
        assertEquals("admob-native", nativeHeadline(screen));
        nextOpens(screen, RobotActivity.class, true);
    }

    @Test
    public void flagOffOrMissingShowsNoAdAndNoInterstitial() throws Exception {
        // With all flags off there is no native ad, no interstitial and an empty banner container.
        Variables.activities = new JSONArray("[false, false, false, false, false]");
        CountryChooser screen = start(CountryChooser.class);
        assertNull(nativeHeadline(screen));
        nextOpens(screen, RobotActivity.class, false);

        PrivacyActivity privacy = start(PrivacyActivity.class);
        assertEquals(0, ((LinearLayout) privacy.findViewById(R.id.adBanner)).getChildCount());

        // A config without the flags: Next goes on as with the flag off.
        Variables.activities = new JSONArray();
        // An empty array has no entries at all, yet each screen still moves on: Country and Langue
        // go to Robot, Robot to Privacy, Privacy to Start and Start to Main.
        nextOpens(start(CountryChooser.class), RobotActivity.class, false);
        nextOpens(start(LangueActivity.class), RobotActivity.class, false);
        nextOpens(start(RobotActivity.class), PrivacyActivity.class, false);
        nextOpens(start(PrivacyActivity.class), StartActivity.class, false);
        nextOpens(start(StartActivity.class), MainActivity.class, false);
    }

    @Test
    public void langueListsTheCodesNamesAndGoesToRobot() {
        LangueActivity screen = start(LangueActivity.class);
        Spinner spinner = screen.findViewById(R.id.spinner);
        // Twelve spinner entries, with English first and Romanian at index 11.
        assertEquals(12, spinner.getAdapter().getCount());
        assertEquals("English", spinner.getAdapter().getItem(0));
        assertEquals("Romanian", spinner.getAdapter().getItem(11));
        assertEquals("admob-native", nativeHeadline(screen));
        nextOpens(screen, RobotActivity.class, true);
    }

    @Test
    public void robotVerifiesForTwoSecondsThenGoesToPrivacy() {
        RobotActivity screen = start(RobotActivity.class);
        assertEquals("admob-native", nativeHeadline(screen));
        View check = screen.findViewById(R.id.checkBox);
        View next = screen.findViewById(R.id.nextbtn);
        View text = screen.findViewById(R.id.notbottxt);
        check.performClick();
        // Clicking the check box opens a dialog titled "verifying".
        Dialog verifying = ShadowDialog.getLatestDialog();
        assertTrue(verifying.isShowing());
        assertEquals("verifying", shadowOf(verifying).getTitle());
        // At 1999 ms Next is still hidden; one more millisecond, 2000 ms in all, closes the
        // dialog, hides the check box and shows Next and the text.
        idle(1999);
        assertEquals(View.GONE, next.getVisibility());
        idle(1);
        assertFalse(verifying.isShowing());
        assertEquals(View.GONE, check.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        nextOpens(screen, PrivacyActivity.class, true);
    }

    @Test
    public void privacyShowsBannerAndGoesToStart() {
        Variables.adMobBannerId = "admob-banner";
        PrivacyActivity screen = start(PrivacyActivity.class);
        // The banner is the container's first child, a group whose first child TextView shows the
        // banner id.
        ViewGroup banner = (ViewGroup) ((LinearLayout) screen.findViewById(R.id.adBanner)).getChildAt(0);
        assertEquals("admob-banner", ((TextView) banner.getChildAt(0)).getText().toString());
        nextOpens(screen, StartActivity.class, true);
    }

    /** Sets the stars in the rating dialog and presses one of its buttons. */
    private static AlertDialog rate(float stars, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is a frame holding the RatingBar as its first child.
        ViewGroup frame = (ViewGroup) shadowOf(dialog).getView();
        ((RatingBar) frame.getChildAt(0)).setRating(stars);
        dialog.getButton(button).performClick();
        // Runs what the button click posted before the caller checks the result.
        idle(0);
        return dialog;
    }

    @Test
    public void startRatesThenGoesToMain() {
        StartActivity screen = start(StartActivity.class);
        assertEquals("admob-native", nativeHeadline(screen));
        AlertDialog dialog = rate(4, DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(screen).getNextStartedActivity();
        // Four stars with the positive button open the store through a market: Intent carrying the
        // app's package id.
        assertEquals("market://details?id=com.dalrono.pro.videoplayertv", market.getDataString());
        nextOpens(screen, MainActivity.class, true);
    }

    @Test
    public void startRatingBranches() {
        StartActivity screen = start(StartActivity.class);
        // Two stars with the positive button only thank the user, and nothing starts.
        rate(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen = start(StartActivity.class);
        // The negative button dismisses the dialog and starts nothing, even at five stars.
        AlertDialog dialog = rate(5, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With nothing to handle market:, the https store page opens.
        shadowOf(screen.getApplication()).checkActivities(true);
        // With checkActivities on, only Intents that something resolves are started, and only the
        // https store page is registered, so three stars open that page; set against the two-star
        // case, the cut falls between 2 and 3 stars.
        String store = "https://play.google.com/store/apps/details?id=com.dalrono.pro.videoplayertv";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Page";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        screen = start(StartActivity.class);
        rate(3, DialogInterface.BUTTON_POSITIVE);
        assertEquals(store, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void maintenanceAndMainOpen() {
        // Both layouts have a TextView as the content's first child; Maintenance's text mentions
        // maintenance and Main's shows the app name.
        TextView maintenance = (TextView) ((ViewGroup) start(Maintenance.class).findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(maintenance.getText().toString().contains("maintenance"));
        TextView main = (TextView) ((ViewGroup) start(MainActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getContext().getString(R.string.app_name), main.getText().toString());
    }
}
