/*
 * Saves the shared original bitmap under the current time in milliseconds as a string, then posts
 * SaveSuccessRunnable to the host with that same string.
 */
package org.galvevex;

import app.editor.view.EditorView;

import java.io.IOException;

public class SaveImageRunnable implements Runnable {
    final EditorView host;

    public SaveImageRunnable(EditorView host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            String timestamp = System.currentTimeMillis() + "";
            BitmapSaver.save(EditorView.getAppContext(host), timestamp, PhotoEditFragment.originBitmap, host.saveOptions);
            host.post(new SaveSuccessRunnable(this, timestamp));
        } catch (IOException e) {
            // On IOException nothing is posted, so no preview opens and no finish event is sent.
            e.printStackTrace();
        }

    }
}
