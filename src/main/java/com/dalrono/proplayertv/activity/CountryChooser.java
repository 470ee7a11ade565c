/*
 * Shows the first setup screen, optionally with a native ad, and on Next moves to RobotActivity
 * after a timed loading dialog. Entry 0 of the remote Variables.activities array switches both the
 * native ad and the interstitial. SplashFirst fills that array before routing here. The AdsManager
 * built in onCreate is the one goNext uses later, so onCreate must have run first.
 */
package com.dalrono.proplayertv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrono.proplayertv.AdsManager;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;
import com.dalrono.proplayertv.util.LoadingDialog;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONException;

public class CountryChooser extends AppCompatActivity {
    AdsManager adsManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_chooser);
        adsManager = new AdsManager(this);

        try {
            // getBoolean throws JSONException when entry 0 is missing or not a boolean. The catch
            // below then skips the ad, and the screen still loads.
            if (Variables.activities.getBoolean(0)){
                Log.d("here","hereeeee");
                    FrameLayout adContainerView=findViewById(R.id.adMob_native);
                    // Inflated with no parent, so this view is not yet on screen. AdsManager
                    // receives it together with the layout's slots for the other ad networks.
                    NativeAdView admob_native = (NativeAdView) getLayoutInflater().inflate(R.layout.native_admob_layout, null);
                    NativeAdLayout fan_native = findViewById(R.id.fan_native);
                    LinearLayout fan_ad_choices = findViewById(R.id.ad_choices_container);
                    NativeBannerView yandex_native = findViewById(R.id.yanDex_native);
                    adsManager.showNative(adContainerView,admob_native,fan_native,fan_ad_choices,yandex_native);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes a View so it can serve as an XML onClick handler; the view is not read. The dialog
     * stays up for Variables.loadingTime milliseconds, e.g. 3000 for a config loading_time of 3,
     * and then RobotActivity starts. This screen is not finished, so Back returns here.
     */
    public void goNext(View view) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.startLoadingDialog();
        Intent i = new Intent(getApplicationContext(), RobotActivity.class);
        if (Variables.activities.optBoolean(0)) {
                        // Loading starts at once, so it runs during the loadingTime wait. The ad
                        // is shown only after the next screen has been started.
                        adsManager.loadInterstitial();
                        new Handler().postDelayed(
                                () -> {
                                    loadingDialog.dismissDialog();
                                    startActivity(i);
                                    adsManager.showInterstitial();
                                }, Variables.loadingTime
                        );
        } else {
                        new Handler().postDelayed(
                                () -> {
                                    loadingDialog.dismissDialog();
                                    startActivity(i);
                                }, Variables.loadingTime
                        );
        }
    }
}
