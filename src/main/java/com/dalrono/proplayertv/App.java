/*
 * Application subclass that adds nothing beyond the base onCreate.
 */
package com.dalrono.proplayertv;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
