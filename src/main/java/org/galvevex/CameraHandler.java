package org.galvevex;

import android.os.Handler;
import android.os.Message;

import app.camera.CameraView;

/**
 * Message 1 (sent by CameraView.show a while after a capture) starts the preview again.
 */
public class CameraHandler extends Handler {
    final CameraView view;

    public CameraHandler(CameraView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            CameraView.getController(view).startPreview();
        }
    }
}
