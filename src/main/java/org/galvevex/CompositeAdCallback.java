package org.galvevex;

/**
 * Hands every ad event on to each of its callbacks in order; null callbacks are skipped.
 */
public class CompositeAdCallback implements AdCallback {
    private final AdCallback[] callbacks;

    public CompositeAdCallback(AdCallback... callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onReady(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onReady(ad);
            }
        }
    }

    @Override
    public void onDismissed(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onDismissed(ad);
            }
        }
    }

    @Override
    public void onClicked(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onClicked(ad);
            }
        }
    }

    @Override
    public void onExpired(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onExpired(ad);
            }
        }
    }

    @Override
    public void onImpression(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onImpression(ad);
            }
        }
    }

    @Override
    public void onLoaded(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onLoaded(ad);
            }
        }
    }

    @Override
    public void onDisplayed(Object ad) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onDisplayed(ad);
            }
        }
    }

    @Override
    public void onFailed(Object ad, int code) {
        for (AdCallback callback : callbacks) {
            if (callback != null) {
                callback.onFailed(ad, code);
            }
        }
    }
}
