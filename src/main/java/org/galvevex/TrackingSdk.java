package org.galvevex;

import android.content.Context;

/**
 * Analytics stand-in that sends nothing: init keeps the config and nothing is tracked.
 */
public class TrackingSdk {
    private static TrackingSdk instance;

    private TrackingConfig config;

    private TrackingSdk() {
    }

    public static synchronized TrackingSdk getInstance(Context context) {
        if (instance == null) {
            instance = new TrackingSdk();
        }
        return instance;
    }

    public void init(TrackingConfig config) {
        this.config = config;
    }
}
