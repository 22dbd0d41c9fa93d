package org.galvevex;

import android.hardware.Camera;

import app.camera.CameraView;

/**
 * When a tap focus finishes, the camera goes back to focusing on its own.
 */
public class FocusCallback implements Camera.AutoFocusCallback {
    final CameraView view;

    public FocusCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraView.getController(view).resumeAutoFocus();
    }
}
