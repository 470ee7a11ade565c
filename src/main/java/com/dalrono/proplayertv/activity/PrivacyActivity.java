/*
 * Shows a privacy screen with an optional banner and, on Next, opens StartActivity after a timed
 * loading dialog. Entry 3 of Variables.activities switches both the banner and the interstitial.
 * Unlike the native-ad screens, this one fills a single LinearLayout slot through showBanner.
 */
package com.dalrono.proplayertv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrono.proplayertv.AdsManager;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;
import com.dalrono.proplayertv.util.LoadingDialog;

import org.json.JSONException;

public class PrivacyActivity extends AppCompatActivity {
    AdsManager adsManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        adsManager = new AdsManager(this);




        try {
            // getBoolean throws JSONException on a missing or non-boolean entry 3. The catch then
            // leaves the banner slot empty and the screen still loads.
            if (Variables.activities.getBoolean(3)){
                LinearLayout adContainerView = findViewById(R.id.adBanner);
                adsManager.showBanner(adContainerView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes a View so it can be an XML onClick handler. The dialog lasts Variables.loadingTime ms
     * before StartActivity starts. When entry 3 is true, the interstitial is loaded first and
     * shown after the start. This screen is not finished, so Back returns to it.
     */
    public void goNext(View view) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.startLoadingDialog();
        Intent i = new Intent(getApplicationContext(), StartActivity.class);
        if (Variables.activities.optBoolean(3)) {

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
