/*
 * Checks the overlay permission. When it is granted, it resets the dismissal count to 0 and closes
 * the splash activity; when it is not, it does nothing.
 */
package org.galvevex;

import app.splash.SplashActivity;

public class NetworkCheckRunnable implements Runnable {
    private final SplashActivity activity;
    public NetworkCheckRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (OverlayPermissionHelper.isOverlayPermissionGranted(activity.getApplicationContext())) {
            SharedPrefsHelper.putInt(activity.getApplication(), StringConstants2.PREF_PERMISSION_DISMISS_COUNT, 0);
            activity.finish();
        }
    }
}
