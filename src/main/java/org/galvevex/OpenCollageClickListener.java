package org.galvevex;

import android.view.View;

import app.photopick.PhotoPickActivity;
import photo.editor.PhotoEditActivity;

/**
 * Opens the picker in limited mode with no requested limit, so 1 to 5 photos, whose Done opens
 * the collage.
 */
public class OpenCollageClickListener implements View.OnClickListener {
    private final PhotoEditActivity owner;
    public OpenCollageClickListener(PhotoEditActivity owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        PhotoPickActivity.startPhotoPickerForSource(owner, PhotoPickActivity.MODE_LIMITED);
    }
}
