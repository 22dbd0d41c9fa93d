/*
 * Ad callback whose handlers all have empty bodies. ColorPickerView.download passes it in, so ad
 * events such as loading, failure or dismissal trigger no follow-up action.
 */
package org.galvevex;

class NoOpCallback implements AdCallback {

    final ColorPickerView owner;

    NoOpCallback(ColorPickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onExpired(Object extendInfo) {

    }

    @Override
    public void onClicked(Object extendInfo) {

    }

    @Override
    public void onFailed(Object extendInfo, int code) {

    }

    @Override
    public void onReady(Object extendInfo) {

    }

    @Override
    public void onImpression(Object extendInfo) {

    }

    @Override
    public void onDisplayed(Object extendInfo) {

    }

    @Override
    public void onLoaded(Object extendInfo) {

    }

    @Override
    public void onDismissed(Object extendInfo) {

    }
}
