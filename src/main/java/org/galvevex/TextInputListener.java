/*
 * When a path is chosen, adds a sticker from it to the sticker view and then dismisses the filter
 * adapter.
 */
package org.galvevex;

class TextInputListener implements PathListener {
    final EditorFragment editor;

    TextInputListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onPathSelected(String path) {
        this.editor.stickerView.addStickerFromPath(path);
        this.editor.editorView.filterAdapter.dismiss();
    }
}
