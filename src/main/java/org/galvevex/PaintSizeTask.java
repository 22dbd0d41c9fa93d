/*
 * When the photo is ready, sets the edit view's graffiti paint size to 6.
 */
package org.galvevex;

import view.PhotoEditView;

public class PaintSizeTask implements PhotoReadyCallback {
    final PhotoEditView owner;

    public PaintSizeTask(PhotoEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        PhotoEditView.getGraffitiView(owner).setPaintSize(6F);
    }
}
