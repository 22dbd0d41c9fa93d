package org.galvevex;

import android.content.Intent;
import android.view.View;

import app.player.controls.PlayerControlView;
import photo.editor.PhotoEditActivity;

/**
 * Opens the camera screen from the owner's context: the home screen, whose first page is the camera.
 */
public class OpenActivityClickListener implements View.OnClickListener {
    final PlayerControlView owner;

    public OpenActivityClickListener(PlayerControlView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // No task flags are added, so a non-Activity context may fail to start the screen.
        Intent intent = new Intent(owner.getContext(), PhotoEditActivity.class);
        owner.getContext().startActivity(intent);
        // The camera tab's own click shows the camera page.
        owner.forwardButton.performClick();
    }
}
