/*
 * Shows a checkbox that, once ticked, brings up a progress dialog for 2000 ms and then swaps the
 * checkbox for a Next button and a text view. Next opens PrivacyActivity after the timed loading
 * dialog. Entry 2 of Variables.activities switches the native ad in onCreate and the interstitial
 * in goNext. The cb, btn and txt fields are looked up in onCreate and used by the delayed runnable
 * in checkBoxClicked, so that handler relies on onCreate having run.
 */
package com.dalrono.proplayertv.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrono.proplayertv.AdsManager;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;
import com.dalrono.proplayertv.util.LoadingDialog;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONException;

public class RobotActivity extends AppCompatActivity {
    AdsManager adsManager;
    /**
     * Hidden by the delayed runnable in checkBoxClicked, at the same moment btn and txt are made
     * visible.
     */
    CheckBox cb;
    Button btn;
    TextView txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot);
        adsManager = new AdsManager(this);


        try {
            // Entry 2 belongs to this screen. A missing or non-boolean value throws JSONException,
            // and the ad is skipped.
            if (Variables.activities.getBoolean(2)){
                FrameLayout adContainerView=findViewById(R.id.adMob_native);
                NativeAdView admob_native = (NativeAdView) getLayoutInflater().inflate(R.layout.native_admob_layout, null);
                NativeAdLayout fan_native = findViewById(R.id.fan_native);
                LinearLayout fan_ad_choices = findViewById(R.id.ad_choices_container);
                NativeBannerView yandex_native = findViewById(R.id.yanDex_native);
                adsManager.showNative(adContainerView,admob_native,fan_native,fan_ad_choices,yandex_native);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cb=findViewById(R.id.checkBox);
        btn=findViewById(R.id.nextbtn);
        txt=findViewById(R.id.notbottxt);

    }

    /**
     * Takes a View so it can be an XML onClick handler. The dialog lasts Variables.loadingTime ms
     * before PrivacyActivity starts. This screen is not finished, so Back returns here.
     */
    public void goNext(View view) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.startLoadingDialog();
        Intent i = new Intent(getApplicationContext(), PrivacyActivity.class);
        if (Variables.activities.optBoolean(2)) {

                // Loading starts before the wait. The ad is shown only after PrivacyActivity has
                // been started.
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


    /**
     * Takes a View so it can be an XML onClick handler. The 2000 ms delay is fixed here and does
     * not depend on Variables.loadingTime.
     */
    public void checkBoxClicked(View view) {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setTitle("verifying");
        progress.setMessage("Please Wait...");
        // setCancelable(false) also blocks the back key, so the dialog can only be closed by
        // dismiss() below.
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.show();


        // new Handler() binds to the calling thread's Looper. Since clicks arrive on the UI
        // thread, the runnable also runs there and may change view visibility.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                cb.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                txt.setVisibility(View.VISIBLE);
                // dismiss() detaches the dialog's window, so none is left when the screen closes.
                // A screen destroyed within the 2000 ms has lost the window already.
                if (!isDestroyed()) progress.dismiss();

            }
        }, 2000);

    }
}
