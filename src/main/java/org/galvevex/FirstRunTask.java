package org.galvevex;

import app.CameraApplication;

/**
 * Posted 20 seconds after a run of PeriodicTask while the first-run flag is set: clears the flag
 * and prepares the blurred icon.
 */
public class FirstRunTask implements Runnable {
    final CameraApplication application;

    public FirstRunTask(CameraApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.prepareBlurredIcon();
    }
}
