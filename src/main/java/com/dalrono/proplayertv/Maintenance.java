package com.dalrono.proplayertv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown by SplashFirst instead of any other screen while the config says maintenance.
 */
public class Maintenance extends AppCompatActivity {
    /**
     * Only sets the layout. The screens test expects its first content view to be a text
     * containing "maintenance".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
    }
}
