package org.galvevex;

import app.camera.CameraView;

/**
 * Opens the view's current camera; queued to the GL thread after a switch.
 */
public class ReopenCameraTask implements Runnable {
    final CameraView view;

    public ReopenCameraTask(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CameraView.openCameraFor(view, view.cameraId);
    }
}
