/*
 * Routes the sticker panel's text-icon actions: onReset sets empty sticker text with the flag
 * true, while onShare and onOpen each log an analytics event and then show the color popup or the
 * font picker.
 */
package org.galvevex;

class StickerCallback implements ActionHandler {
    final EditorFragment editor;

    StickerCallback(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onReset() {
        this.editor.stickerView.setStickerText("", true);
    }

    @Override
    public void onShare() {
        Analytics.getInstance().logEvent("editor_text_color", "");
        this.editor.stylePanel.showWindow();
    }

    @Override
    public void onOpen() {
        Analytics.getInstance().logEvent("editor_text_font", "");
        this.editor.fontPicker.showWindow();
    }
}
