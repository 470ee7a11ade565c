package com.dalrono.proplayertv.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress dialog that the step screens show while they wait before the next screen.
 */
public class LoadingDialog {
    private final Activity activity;
    private ProgressDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The user can't cancel it; only dismissDialog closes it.
     */
    public void startLoadingDialog() {
        // Each call makes a new dialog, so dismissDialog closes only the one from the latest call.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Only valid after startLoadingDialog has run.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }
}
