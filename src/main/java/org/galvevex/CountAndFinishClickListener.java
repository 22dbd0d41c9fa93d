/*
 * Counts each dismissal of the permission screen in shared preferences, then closes the splash
 * activity.
 */
package org.galvevex;

import android.view.View;

import app.splash.SplashActivity;

public class CountAndFinishClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    public CountAndFinishClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing count reads as 0, so the first dismissal stores 1.
        int count = SharedPrefsHelper.getInt2(activity.getApplication(), StringConstants2.PREF_PERMISSION_DISMISS_COUNT, 0) + 1;
        SharedPrefsHelper.putInt(activity.getApplication(), StringConstants2.PREF_PERMISSION_DISMISS_COUNT, count);
        activity.finish();
    }
}
