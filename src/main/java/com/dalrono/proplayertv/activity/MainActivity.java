/*
 * Only sets activity_main as the content view; the tests reach it from SplashScreen, from
 * SplashFirst's routing and from StartActivity's Next button.
 */
package com.dalrono.proplayertv.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrono.proplayertv.R;

/**
 * The screen every flow ends on.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
