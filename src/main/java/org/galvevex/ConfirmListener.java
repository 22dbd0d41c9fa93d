/*
 * Responds to a confirm by revealing the host editor's panel, the same step CancelListener takes
 * on cancel.
 */
package org.galvevex;

import app.editor.view.EditorView;

public class ConfirmListener implements ConfirmAction {
    final EditorView host;

    public ConfirmListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        EditorView.revealPanel(host);
    }
}
