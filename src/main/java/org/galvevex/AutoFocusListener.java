/*
 * Receives autofocus completion from the legacy Camera API and ignores the result, whether or not
 * focusing succeeded.
 */
package org.galvevex;

import android.hardware.Camera;

import app.player.controls.PlayerControlView;

public class AutoFocusListener implements Camera.AutoFocusCallback {
    final PlayerControlView owner;

    public AutoFocusListener(PlayerControlView owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
