package org.galvevex;

import android.content.Intent;
import android.view.View;

import app.camera.CameraActivity;
import app.player.controls.PlayerControlView;

/**
 * Opens the camera screen from the owner's context.
 */
public class OpenActivityClickListener implements View.OnClickListener {
    final PlayerControlView owner;

    public OpenActivityClickListener(PlayerControlView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // No task flags are added, so a non-Activity context may fail to start the screen.
        Intent intent = new Intent(owner.getContext(), CameraActivity.class);
        owner.getContext().startActivity(intent);
    }
}
