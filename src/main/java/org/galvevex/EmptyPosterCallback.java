/*
 * Ad callback for the poster detail screen that ignores every event. All eight handlers are empty,
 * so ready, load, display, click, impression, dismiss, expiry and failure reports, with any
 * failure code, are dropped.
 */
package org.galvevex;

import app.poster.detail.PosterDetailActivity;

public class EmptyPosterCallback implements AdCallback {
    final PosterDetailActivity owner;

    public EmptyPosterCallback(PosterDetailActivity host) {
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
