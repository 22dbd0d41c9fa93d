/*
 * Handles three text actions for the host editor: reset clears the sticker text, while share and
 * open each log an analytics event and open the text overlay or the text panel window.
 */
package org.galvevex;

import app.editor.view.EditorView;

public class EditorTextListener implements ActionHandler {
    final EditorView host;

    public EditorTextListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onReset() {
        // Resets to an empty string, unlike StickerTextListener, which swaps empty input for a
        // default string.
        EditorView.getPhotoEditor(host).setStickerText("", true);
    }

    @Override
    public void onShare() {
        Analytics.getInstance().logEvent("editor_text_color", "");
        EditorView.getTextOverlay(host).showWindow();
    }

    @Override
    public void onOpen() {
        Analytics.getInstance().logEvent("editor_text_font", "");
        EditorView.getTextPanel(host).showWindow();
    }
}
