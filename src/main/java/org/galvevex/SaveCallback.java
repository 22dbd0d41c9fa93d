/*
 * Ignores the file it is given and only sends EDITSAVEFINISH to the host editor.
 */
package org.galvevex;

import app.editor.view.EditorView;

import java.io.File;

public class SaveCallback implements AsyncResultCallback<File> {
    final EditorView host;

    public SaveCallback(EditorView host) {
        this.host = host;
    }

    @Override
    public void onResult(File resource) {
        host.notifyEvent(EditorEvent.EDITSAVEFINISH);
    }
}
