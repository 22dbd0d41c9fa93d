/*
 * Asks the editor's overlay view to refresh when run, which lets the refresh be posted for later.
 */
package org.galvevex;

import photo.editor.PhotoEditActivity;

public class RefreshRunnable implements Runnable {
    private final PhotoEditActivity owner;
    public RefreshRunnable(PhotoEditActivity owner) { this.owner = owner; }

    @Override
    public void run() {
        PhotoEditActivity.getOverlayView(owner).refresh();
    }
}
