package org.galvevex;

import android.view.View;

import photo.editor.PhotoEditActivity;

/**
 * Sends the save event only while the editor's bottom bar is hidden.
 */
public class TopSaveClickListener implements View.OnClickListener {
    private final PhotoEditActivity owner;
    public TopSaveClickListener(PhotoEditActivity owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE counts as hidden, including INVISIBLE and GONE.
        boolean hideSave = PhotoEditActivity.getToolPanel(owner).bottomBar.getVisibility() != View.VISIBLE;
        if (hideSave) {
            owner.onEvent(EditorEvent.TOPSAVE);
        }
    }
}
