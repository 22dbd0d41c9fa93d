package org.galvevex;

import app.editor.view.EditorView;

/**
 * Applies a picked brush colour and closes the colour popup.
 */
public class GraffitiColorListener implements ColorClickListener {
    final EditorView host;

    public GraffitiColorListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onColorSelected(BackgroundType type, int primaryColor, int secondaryColor, int opacity) {
        EditorView.getPhotoEditor(host).setGraffitiColor(type, primaryColor, secondaryColor);
        EditorView.getGraffitiPanel(host).dismissWindow();
    }
}
