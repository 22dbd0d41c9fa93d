package org.galvevex;

import app.editor.view.EditorView;

/**
 * Applies a picked brush size (the item's count) and closes the size popup.
 */
public class PickerItemClickListener implements StickerBindListener {
    final EditorView host;

    public PickerItemClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void bind(ItemSummary item, int index) {
        if (item != null) {
            EditorView.getPhotoEditor(host).setGraffitiFontSize(item.getCount());
            EditorView.getStickerPanel(host).dismissWindow();
        }
    }
}
