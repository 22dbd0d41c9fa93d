/*
 * Opens the preview for the saved timestamp, then sends EDITSVAEFINISH; the host's context is cast
 * to Activity, so the host must live in one.
 */
package org.galvevex;

import android.app.Activity;

import app.preview.PreviewActivity;

class SaveSuccessRunnable implements Runnable {
    final SaveImageRunnable owner;
    final String timestamp;

    SaveSuccessRunnable(SaveImageRunnable owner, String timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        PreviewActivity.start((Activity) owner.host.getContext(), timestamp, 0);
        owner.host.notifyEvent(EditorEvent.EDITSVAEFINISH);
    }
}
