/*
 * Sends the top-back event to the photo editor on click.
 */
package org.galvevex;

import android.view.View;

import photo.editor.PhotoEditActivity;

public class TopBackClickListener implements View.OnClickListener {
    private final PhotoEditActivity owner;
    public TopBackClickListener(PhotoEditActivity owner) { this.owner = owner; }

    @Override
    public void onClick(View view) { owner.onEvent(EditorEvent.TOPBACK); }
}
