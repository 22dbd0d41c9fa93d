package org.galvevex;

import android.app.Activity;

/**
 * Ad callback of the preview screen's banner; the banner is placed by the ad itself, so every
 * event is accepted and ignored.
 */
public class PreviewAdListener implements AdCallback {
    final Activity activity;

    public PreviewAdListener(Activity activity) {
        this.activity = activity;
    }
}
