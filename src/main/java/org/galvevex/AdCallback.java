package org.galvevex;

/**
 * Events of one ad request. The argument is the source of the event: an AdAdapter, or the
 * placement name when no adapter was involved.
 */
public interface AdCallback {
    void onReady(Object ad);

    void onDismissed(Object ad);

    void onClicked(Object ad);

    void onExpired(Object ad);

    void onImpression(Object ad);

    void onLoaded(Object ad);

    void onDisplayed(Object ad);

    void onFailed(Object ad, int code);
}
