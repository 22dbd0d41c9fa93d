package org.galvevex;

import app.editor.view.EditorView;

/**
 * Handles the text toolbar actions: adding a text sticker, opening the colour overlay and opening
 * the font panel.
 */
public class EditorTextListener implements ActionHandler {
    final EditorView host;

    public EditorTextListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onAddText() {
        // Adds an empty text sticker; the true flag is passed through to addTextSticker as given.
        EditorView.getPhotoEditor(host).addTextSticker("", true);
    }

    @Override
    public void onColorClick() {
        Analytics.getInstance().logEvent("editor_text_color", "");
        EditorView.getTextOverlay(host).show();
    }

    @Override
    public void onFontClick() {
        Analytics.getInstance().logEvent("editor_text_font", "");
        EditorView.getTextPanel(host).show();
    }
}
