/*
 * Responds to a cancel by revealing the host editor's panel, the same step ConfirmListener takes
 * on confirm.
 */
package org.galvevex;

import app.editor.view.EditorView;

public class CancelListener implements CancelAction {
    final EditorView host;

    public CancelListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        EditorView.revealPanel(host);
    }
}
