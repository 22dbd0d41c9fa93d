package org.galvevex;

import app.CameraApplication;

/**
 * Posted by the application 2 seconds after start: copies and unpacks the bundled asset packs.
 */
public class StartupTask implements Runnable {
    final CameraApplication application;

    public StartupTask(CameraApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        CameraApplication.init(application);
    }
}
