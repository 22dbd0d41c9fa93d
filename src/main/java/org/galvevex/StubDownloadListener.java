/*
 * Implements each ad callback as an empty method, so the sticker detail screen ignores ad loading,
 * display, click, dismissal and failure events.
 */
package org.galvevex;

import app.sticker.detail.StickerDetailActivity;

public class StubDownloadListener implements AdCallback {
    private final StickerDetailActivity activity;
    public StubDownloadListener(StickerDetailActivity activity) { this.activity = activity; }
    @Override public void onLoaded(Object ad) {}
    @Override public void onExpired(Object ad) {}
    @Override public void onReady(Object ad) {}
    /**
     * Failures are ignored along with their error codes.
     */
    @Override public void onFailed(Object ad, int errorCode) {}
    @Override public void onImpression(Object ad) {}
    @Override public void onDisplayed(Object ad) {}
    @Override public void onClicked(Object ad) {}
    @Override public void onDismissed(Object ad) {}
}
