package org.galvevex;

import app.CameraApplication;

/**
 * The application's listener for every ad event, given to AdManager through the config. Ad
 * events are analytics here, and analytics send nothing, so every event is accepted and ignored.
 */
public class AdEventListener implements AdCallback {
    final CameraApplication application;

    public AdEventListener(CameraApplication application) {
        this.application = application;
    }
}
