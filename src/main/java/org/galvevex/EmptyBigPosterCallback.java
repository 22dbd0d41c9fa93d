/*
 * Ad callback for the gallery that ignores every event. All eight handlers have empty bodies, so
 * ready, load, display, click, impression, dismiss, expiry and failure reports, including any
 * failure code, are dropped.
 */
package org.galvevex;

import app.poster.gallery.PosterGalleryActivity;

public class EmptyBigPosterCallback implements AdCallback {
    final PosterGalleryActivity owner;

    public EmptyBigPosterCallback(PosterGalleryActivity host) {
        owner = host;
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
