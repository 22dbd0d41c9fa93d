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

    @Override
    public void onReady(Object ad) {
    }

    @Override
    public void onDismissed(Object ad) {
    }

    @Override
    public void onClicked(Object ad) {
    }

    @Override
    public void onExpired(Object ad) {
    }

    @Override
    public void onImpression(Object ad) {
    }

    @Override
    public void onLoaded(Object ad) {
    }

    @Override
    public void onDisplayed(Object ad) {
    }

    @Override
    public void onFailed(Object ad, int code) {
    }
}
