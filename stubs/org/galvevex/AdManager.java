// Stand-in for the ad mediation service that the app's ad slots load through, which can't be had
// here. Every load answers no fill.
package org.galvevex;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Entry point for the ad slots. No ad network is reached from this build, so no slot ever has an
 * ad: every load answers onFailed at once, as a request with no fill would, and the caller's flow
 * goes on without one. The config's event listener hears the same events.
 */
public class AdManager {
    /** Code passed to onFailed: no ad is available for the placement. */
    public static final int NO_FILL = -1;

    private static AdManager instance;

    private final Context context;
    private final AdConfig config;

    private AdManager(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }

    public static synchronized void init(Context context, AdConfig config) {
        instance = new AdManager(context.getApplicationContext(), config);
    }

    public static AdManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Asks for an ad for the placement, to be shown in container (when given) once it is loaded
     * and autoShow is set. Reports onFailed(placement, NO_FILL) to the callback.
     */
    public void loadAd(Context context, ViewGroup container, String placement, boolean autoShow,
                       AdCallback callback) {
        new CompositeAdCallback(callback, config.eventListener).onFailed(placement, NO_FILL);
    }

    /**
     * Fetches an ad ahead of its use. There is none to fetch, so nothing happens.
     */
    public void preload(Context context, String placement) {
    }
}
