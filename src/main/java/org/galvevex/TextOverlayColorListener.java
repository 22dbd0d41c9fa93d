package org.galvevex;

import app.editor.view.EditorView;

/**
 * Applies a chosen colour to the text sticker; type, scale and tag are ignored.
 */
public class TextOverlayColorListener implements ColorClickListener {
    final EditorView host;

    public TextOverlayColorListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onColorSelected(BackgroundType type, int colorValue, int scale, int tag) {
        EditorView.getPhotoEditor(host).setTextStickerColor(colorValue);
        // Brings back the panel before the colour overlay is hidden.
        EditorView.revealPanel(host);
        EditorView.getTextOverlay(host).dismissWindow();
    }
}
