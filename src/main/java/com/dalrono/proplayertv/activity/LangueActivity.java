/*
 * Lets the user pick a language from a fixed spinner list and, on Next, moves to RobotActivity
 * after a timed loading dialog. Entry 1 of Variables.activities switches both the native ad shown
 * in onCreate and the interstitial around the transition. The spinner's selection is never read in
 * this class, so it does not change where Next goes.
 */
package com.dalrono.proplayertv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrono.proplayertv.AdsManager;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;
import com.dalrono.proplayertv.util.LoadingDialog;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONException;

public class LangueActivity extends AppCompatActivity {

   AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langue);
        adsManager = new AdsManager(this);




        try {
            // Entry 1 belongs to this screen. A missing or non-boolean entry throws JSONException,
            // which is printed and leaves the ad slots unfilled.
            if (Variables.activities.getBoolean(1)){
                FrameLayout adContainerView=findViewById(R.id.adMob_native);
                // Inflated without a parent. AdsManager receives it detached, together with the
                // layout's slots for the other ad networks.
                NativeAdView admob_native = (NativeAdView) getLayoutInflater().inflate(R.layout.native_admob_layout, null);
                NativeAdLayout fan_native = findViewById(R.id.fan_native);
                LinearLayout fan_ad_choices = findViewById(R.id.ad_choices_container);
                NativeBannerView yandex_native = findViewById(R.id.yanDex_native);
                adsManager.showNative(adContainerView,admob_native,fan_native,fan_ad_choices,yandex_native);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Spinner spinner = findViewById(R.id.spinner);
        // The spinner shows these in array order, and simple_list_item_1 draws each entry as one
        // line of text.
        String[] strings = {"English", "Mandarin", "Hindi", "Spanish", "French", "Arabic", "Bengali", "Portuguese", "Indonesian", "Arabic", "Italian", "Romanian"};
           ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext() ,android.R.layout.simple_list_item_1, strings);
           spinner.setAdapter(arrayAdapter);

    }

    /**
     * Takes a View so it can be an XML onClick handler; the view is not read. The dialog shows for
     * Variables.loadingTime ms, and then RobotActivity starts while this screen stays in the back
     * stack.
     */
    public void goNext(View view) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.startLoadingDialog();
        Intent i = new Intent(getApplicationContext(), RobotActivity.class);
        // optBoolean reads a missing or non-boolean entry as false, so Next goes on without the
        // interstitial, as onCreate goes on without the native ad.
        if (Variables.activities.optBoolean(1)) {

                // Loading begins before the wait, so the interstitial has the whole loadingTime to
                // arrive. showInterstitial runs right after startActivity.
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
