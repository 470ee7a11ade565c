/*
 * Start screen that can show a native ad, asks the user for a star rating, and goes on to
 * MainActivity with an optional interstitial ad. Both ad paths depend on the boolean at index 4 of
 * the shared Variables.activities JSON array. onCreate creates the AdsManager that goNext later
 * reuses, so goNext must not run before onCreate. The rating bar listener writes ratingValue, and
 * the dialog's OK button reads it.
 */
package com.dalrono.proplayertv.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrono.proplayertv.AdsManager;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;
import com.dalrono.proplayertv.util.LoadingDialog;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONException;

public class StartActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used again by goNext for the interstitial.
     */
    AdsManager adsManager;
    /**
     * Starts at 0, so pressing OK without touching the stars takes the thank-you branch.
     */
    private float ratingValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        adsManager = new AdsManager(this);
        try {
            // getBoolean throws JSONException when index 4 is missing or not a boolean. The native
            // ad is then skipped and the stack trace is printed, but the rating dialog still
            // appears.
            if (Variables.activities.getBoolean(4)) {
                FrameLayout frameLayout = findViewById(R.id.adMob_native);
                // Inflated with no parent; the AdsManager receives it along with the other
                // containers and decides where it goes.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_admob_layout, null);
                NativeAdLayout fan_nativeAdLayout = findViewById(R.id.fan_native);
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                NativeBannerView yandexNativeBanner = findViewById(R.id.yanDex_native);
                adsManager.showNative(frameLayout, adView, fan_nativeAdLayout, adChoicesContainer, yandexNativeBanner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown on every onCreate, so it also appears again after a configuration change recreates
        // the activity.
        showRateDialog();
    }

    /**
     * Click handler set from the layout, which is why it takes a View. Like onCreate, it skips the
     * ad when the flag is missing or not a boolean.
     */
    public void goNext(View v) {
        LoadingDialog loadingDialog = new LoadingDialog(StartActivity.this);
        loadingDialog.startLoadingDialog();
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        // optBoolean returns false for a missing or invalid index, so no exception can stop
        // navigation here.
        if (Variables.activities.optBoolean(4)) {
            // Loading starts before the delay, giving the interstitial Variables.loadingTime to
            // load. It is shown only after MainActivity has been started.
            adsManager.loadInterstitial();
            // The no-argument Handler binds to the main looper, so the delayed code runs on the UI
            // thread after the loading dialog's wait.
            new Handler().postDelayed(() -> {
                loadingDialog.dismissDialog();
                startActivity(in);
                adsManager.showInterstitial();
            }, Variables.loadingTime);
        } else {
            new Handler().postDelayed(() -> {
                loadingDialog.dismissDialog();
                startActivity(in);
            }, Variables.loadingTime);
        }
    }

    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout linearLayout = new LinearLayout(this);
        RatingBar star = new RatingBar(this);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 24 top margin is in raw pixels, so the gap above the stars varies with screen
        // density.
        lparams.setMargins(0, 24, 0, 0);
        star.setLayoutParams(lparams);
        star.setNumStars(5);
        // A step of 1.0 allows only whole stars, so rating values are 0 to 5 in steps of one.
        star.setStepSize(1.0f);
        linearLayout.addView(star);
        linearLayout.setGravity(Gravity.CENTER);
        builder.setTitle("Add Rating: ");
        builder.setView(linearLayout);
        star.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            ratingValue = rating;
            System.out.println("Rated val:" + rating);
        });
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Ratings of 3, 4 or 5 open the store page, for example a rating of 4. Ratings of 0 to
            // 2 show the toast, for example a rating of 2.
            if (ratingValue >= 3) {
                final String appPackageName = getPackageName();
                try {
                    // The market scheme needs an app that can handle it. If none exists,
                    // ActivityNotFoundException leads to the web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            } else {
                Toast.makeText(getBaseContext(), "Thank you.", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.create();
        builder.show();
    }
}
