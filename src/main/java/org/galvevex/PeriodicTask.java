package org.galvevex;

import app.CameraApplication;

/**
 * Registered with TaskScheduler at start: fetches the remote config and, while the first-run flag
 * is set, posts the first-run task.
 */
public class PeriodicTask implements Runnable {
    final CameraApplication application;

    public PeriodicTask(CameraApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.showAdIfNeeded();
    }
}
