/*
 * Requests the overlay permission, then posts an empty message 0 to the splash screen's handler
 * 800 ms later.
 */
package org.galvevex;

import android.view.View;

import app.splash.SplashActivity;

public class RetryClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    public RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OverlayPermissionHelper.requestOverlayPermission(activity.getApplicationContext());
        SplashActivity.getHandler(activity).sendEmptyMessageDelayed(0, 800);
    }
}
