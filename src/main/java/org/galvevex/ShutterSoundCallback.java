package org.galvevex;

import android.hardware.Camera;
import android.media.MediaActionSound;

import app.camera.CameraView;

/**
 * Plays the shutter click when the picture is taken.
 */
public class ShutterSoundCallback implements Camera.ShutterCallback {
    final CameraView view;
    private final MediaActionSound sound = new MediaActionSound();

    public ShutterSoundCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void onShutter() {
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
