/*
 * Ad callback for the font detail screen that ignores every event. All eight handlers are empty,
 * so ready, load, display, click, impression, dismiss, expiry and failure reports, with any
 * failure code, are dropped.
 */
package org.galvevex;

import app.font.detail.FontDetailActivity;

public class EmptyFontCallback implements AdCallback {
    final FontDetailActivity owner;

    public EmptyFontCallback(FontDetailActivity host) {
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
