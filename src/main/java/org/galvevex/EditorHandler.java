/*
 * Handler tied to the editor fragment that adds no message handling of its own; the fragment uses
 * it for delayed posts.
 */
package org.galvevex;

import android.os.Handler;
import android.os.Message;

class EditorHandler extends Handler {
    final EditorFragment editor;

    EditorHandler(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
