/*
 * Downloads a JSON configuration at launch, copies its values into static fields of Variables, and
 * then routes to the first real screen. onCreate decodes the request URL and calls getData. Its
 * Volley listener parses the response and calls nextActivity only after every key has been read.
 * Any failure, whether from the network or from a missing key, ends in a Toast and leaves the
 * splash screen showing with no navigation. The screens that follow read Variables.activities and
 * Variables.loadingTime, so they depend on this parse having succeeded.
 */
package com.dalrono.proplayertv.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalrono.proplayertv.Maintenance;
import com.dalrono.proplayertv.R;
import com.dalrono.proplayertv.Variables;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashFirst extends AppCompatActivity {
    String text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_first);

        // The request URL is stored Base64-encoded and decoded to bytes here, before being turned
        // into a string.
        byte[] data = Base64.decode("aHR0cHM6Ly9hcHBzLmlwc2FsZXR2LmNvbS9pcHR2X3NtYXJ0ZXJzLmpzb24=", Base64.DEFAULT);
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run; if it did, text would stay null.
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getData(text);

    }

    /**
     * Volley delivers both callbacks on the main thread, so nextActivity may start activities
     * directly. A new queue is created on each call and holds only this request.
     */
    public void getData(String jsonUrl) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, jsonUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Keys are read with get methods, so any missing key or wrong type
                            // throws JSONException. Fields assigned before that point keep their
                            // new values, while later fields keep their old ones. For example, a
                            // response lacking the Config object still sets Variables.activities
                            // and all ad ids, but never reaches nextActivity.
                            JSONObject jsonObject = new JSONObject(response);

                            //Activities
                            Variables.activities = jsonObject.getJSONArray("Activities");

                            JSONObject jsonObjectAds = jsonObject.getJSONObject("Ads");

                            //AdMob
                            JSONObject adMobJson = jsonObjectAds.getJSONObject("AdMob");
                            // The AdMob, FAN, AppLovin and Yandex blocks share one shape: an
                            // activated flag plus banner, native and interstitial ids. The Unity
                            // block carries game_id in place of native.
                            Variables.isAdMob = adMobJson.getBoolean("activated");
                            Variables.adMobBannerId = adMobJson.getString("banner");
                            Variables.adMobNativeId = adMobJson.getString("native");
                            Variables.adMobInterstitialId = adMobJson.getString("interstitial");


                            //FAN
                            JSONObject fanJson = jsonObjectAds.getJSONObject("FAN");
                            Variables.isFan = fanJson.getBoolean("activated");
                            Variables.fanBannerId = fanJson.getString("banner");
                            Variables.fanNativeId = fanJson.getString("native");
                            Variables.fanInterstitialId = fanJson.getString("interstitial");


                            //AppLovin
                            JSONObject appLovinJson = jsonObjectAds.getJSONObject("AppLovin");
                            Variables.isAppLovin = appLovinJson.getBoolean("activated");
                            Variables.appLovinBannerId = appLovinJson.getString("banner");
                            Variables.appLovinNativeId = appLovinJson.getString("native");
                            Variables.appLovinInterstitialId = appLovinJson.getString("interstitial");

                            //Yandex ads
                            JSONObject yandexJson = jsonObjectAds.getJSONObject("Yandex");
                            Variables.isYandex = yandexJson.getBoolean("activated");
                            Variables.yandexBannerId = yandexJson.getString("banner");
                            Variables.yandexNativeId = yandexJson.getString("native");
                            Variables.yandexInterstitialId = yandexJson.getString("interstitial");

                            //Unity ads
                            JSONObject unityJson = jsonObjectAds.getJSONObject("Unity");
                            Variables.isUnity = unityJson.getBoolean("activated");
                            Variables.unityGameId = unityJson.getString("game_id");
                            Variables.unityBannerId = unityJson.getString("banner");
                            Variables.unityInterstitialId = unityJson.getString("interstitial");





                            //Config
                            JSONObject configJson = jsonObject.getJSONObject("Config");
                            // loading_time arrives in seconds and is stored in milliseconds for
                            // the Handler delays in the other screens; a value of 3 becomes 3000.
                            Variables.loadingTime = configJson.getInt("loading_time")*1000;
                            Variables.maintenance = configJson.getBoolean("maintenance");
                            Variables.redirect = configJson.getBoolean("redirect");
                            Variables.redirectUrl = configJson.getString("redirect_url");
                            Variables.officialAppUrl = configJson.getString("official_appUrl");
                            Variables.moreAppsUrl = configJson.getString("more_apps");
                            Variables.oneSignal=configJson.getString("one_signal");
                            Variables.gfirst=configJson.getBoolean("gfirst");
                            Variables.first_time=configJson.getBoolean("first_time");
                            Variables.murl=configJson.getString("murl");
                            Variables.num_mod=configJson.getInt("num_mod");

                            // Reached only once every key above has parsed.
                            nextActivity();


                        } catch (JSONException e) {
                            Log.e("Error", e.toString());
                            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is shown like a config that fails to parse.
                Log.e("Error", error.toString());
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Picks one destination in fixed precedence: maintenance first, then redirect, then the gfirst
     * branch, and otherwise MainActivity. Only the gfirst branch reads or writes the stored flag,
     * although it is read up front in every case. The splash screen is finished afterwards, so
     * Back from the destination does not return to it.
     */
    private void nextActivity() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data counts as a first launch.
        boolean previouslyStarted = pref.getBoolean("pref_previously_started", false);
        Intent intent;

            if (Variables.maintenance) {
            intent = new Intent(this, Maintenance.class);
                    } else if (Variables.redirect) {
            // Opens redirectUrl in whichever app handles ACTION_VIEW for that URI, instead of a
            // screen of this app.
            intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Variables.redirectUrl));
                    } else if(Variables.gfirst)
                    {
                                if (!previouslyStarted)
                                     {
                                    // commit writes synchronously, so the flag is stored before
                                    // the next screen starts, and the next launch takes the else
                                    // branch.
                                    SharedPreferences.Editor edit = pref.edit();
                                    edit.putBoolean("pref_previously_started", Boolean.TRUE);
                                    edit.commit();
                                     intent = new Intent(this, CountryChooser.class);
                                         }
                                 else
                                   {
                                        Log.d("first time ",String.valueOf(Variables.first_time));
                                        // On later launches the remote first_time flag decides the
                                        // destination: false keeps sending the user to
                                        // CountryChooser, and true goes to MainActivity. Example:
                                        // with gfirst and first_time both true, the first launch
                                        // opens CountryChooser and every later launch opens
                                        // MainActivity.
                                        if (!Variables.first_time)
                                            {
                                            intent = new Intent(this, CountryChooser.class);
                                                 }
                                         else
                                             {
                                             intent = new Intent(this, MainActivity.class);
                                          }

                                      }

                    }
                    else{
            intent = new Intent(this, MainActivity.class);
                    }

        startActivity(intent);
        this.finish();
    }
}
