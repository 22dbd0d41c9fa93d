/*
 * Shows the fragment's confirm bar when the canvas reports a sticker edit-state cancel.
 */
package org.galvevex;

class StickerEditListener implements CancelAction {
    final PhotoEditFragment owner;

    StickerEditListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onCancel() {
        owner.showBottomBar();
    }
}
