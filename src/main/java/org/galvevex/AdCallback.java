package org.galvevex;

/**
 * Events of one ad request. The argument is the source of the event: an AdAdapter, or the
 * placement name when no adapter was involved. An event that a listener does not take is ignored.
 */
public interface AdCallback {
    default void onReady(Object ad) {
    }

    default void onDismissed(Object ad) {
    }

    default void onClicked(Object ad) {
    }

    default void onExpired(Object ad) {
    }

    default void onImpression(Object ad) {
    }

    default void onLoaded(Object ad) {
    }

    default void onDisplayed(Object ad) {
    }

    default void onFailed(Object ad, int code) {
    }
}
