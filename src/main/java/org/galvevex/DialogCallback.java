/*
 * Ad event listener that DialogIntentHandler hands to AdManager. Every callback, including load
 * failure with its error code, has an empty body, so ad events cause no action here.
 */
package org.galvevex;

class DialogCallback implements AdCallback {
    final DialogIntentHandler handler;

    DialogCallback(DialogIntentHandler dialogIntentHandler) {
        handler = dialogIntentHandler;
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
    public void onFailed(Object ad, int errorCode) {

    }
}
