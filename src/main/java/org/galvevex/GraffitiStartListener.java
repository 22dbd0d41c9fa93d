/*
 * When the canvas reports a graffiti edit starting, the fragment's confirm bar is shown.
 */
package org.galvevex;

class GraffitiStartListener implements ConfirmAction {
    final PhotoEditFragment owner;

    GraffitiStartListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onConfirm() {
        owner.showBottomBar();
    }
}
