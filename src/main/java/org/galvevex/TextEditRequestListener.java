package org.galvevex;

import app.editor.view.EditorView;

/**
 * Reacts only to edit requests; delete, drag, select, scale and add events do nothing.
 */
public class TextEditRequestListener implements ItemStateListener {
    final EditorView host;

    public TextEditRequestListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onItemDeleted(EditItem item) {

    }

    @Override
    public void onItemDragged(EditItem item) {

    }

    @Override
    public void onItemEdit(EditItem item) {
        // Only text items open the text editor; other item kinds are ignored.
        if (item instanceof TextItem) {
            EditorView.revealPanel(host);
            String text = ((TextItem) item).getText();
            // Marks the editor as changing existing text, so submit edits rather than adds.
            EditorView.getTextEditor(host).showAtBottom(false);
            EditorView.getTextEditor(host).setText(text);
        }
    }

    @Override
    public void onItemSelected(EditItem item) {

    }

    @Override
    public void onItemScaled(EditItem item) {

    }

    @Override
    public void onItemAdded(EditItem item) {

    }
}
