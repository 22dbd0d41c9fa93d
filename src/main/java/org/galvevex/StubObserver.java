/*
 * Takes editor mode changes and ignores them; the owner it keeps is never used.
 */
package org.galvevex;

import photo.editor.PhotoEditActivity;

public class StubObserver implements ModeListener {
    private final PhotoEditActivity owner;
    public StubObserver(PhotoEditActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onModeChanged(EditMode editMode) { }
}
