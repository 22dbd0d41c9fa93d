package org.galvevex;

import app.editor.view.EditorView;

/**
 * Adds an image sticker from the chosen path and closes the sticker popup.
 */
public class TextChangedListener implements PathListener {
    final EditorView host;

    public TextChangedListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onPathSelected(String path) {
        // Does nothing when the photo editor does not exist.
        if (EditorView.getPhotoEditor(host) != null) {
            EditorView.revealPanel(host);
            EditorView.getPhotoEditor(host).addStickerFromPath(path);
            EditorView.getPanel(host).dismissWindow();
        }
    }
}
