/*
 * On click, starts the photo picker in single-selection mode, launched from the activity that
 * hosts the editor fragment.
 */
package org.galvevex;

import android.view.View;

import app.photopick.PhotoPickActivity;

class OpenAlbumClickListener implements View.OnClickListener {
    final EditorFragment editor;

    OpenAlbumClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        PhotoPickActivity.startPhotoPickerForSource(this.editor.getActivity(), PhotoPickActivity.MODE_SINGLE);
    }
}
