/*
 * Forwards each panel change, with its three flags in the same order, to the host editor's filter
 * layout.
 */
package org.galvevex;

import app.editor.view.EditorView;

public class EditorPanelListener implements PanelChangeListener {
    final EditorView host;

    public EditorPanelListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onPanelChanged(boolean primary, boolean secondary, boolean tertiary) {
        EditorView.getFilterLayout(host).setPanelState(primary, secondary, tertiary);
    }
}
