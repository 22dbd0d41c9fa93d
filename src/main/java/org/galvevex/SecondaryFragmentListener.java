package org.galvevex;

import app.photopick.PhotoPickActivity;

/**
 * Adds the photo tapped in an album to the picker's selection.
 */
public class SecondaryFragmentListener implements TextCallback {
    final PhotoPickActivity activity;

    public SecondaryFragmentListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String path) {
        PhotoPickActivity.addPhotoPath(activity, path);
    }
}
