/*
 * Ad callback whose eight methods all do nothing; none of them reads the sticker panel it holds.
 */
package org.galvevex;

import sticker.home.StickerPanel;

public class EmptyListener implements AdCallback {
    final StickerPanel panel;

    public EmptyListener(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDisplayed(Object object) {
    }

    @Override
    public void onImpression(Object object) {
    }

    @Override
    public void onClicked(Object object) {
    }

    @Override
    public void onDismissed(Object object) {
    }

    @Override
    public void onLoaded(Object object) {
    }

    @Override
    public void onExpired(Object object) {
    }

    /**
     * The error code is dropped like every other event.
     */
    @Override
    public void onFailed(Object object, int errorCode) {
    }

    @Override
    public void onReady(Object object) {
    }
}
