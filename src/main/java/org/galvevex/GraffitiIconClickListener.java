package org.galvevex;

import app.editor.view.EditorView;

/**
 * The graffiti bar's buttons: undo, clear, brush size, colour and finishing the strokes.
 */
public class GraffitiIconClickListener implements PanelCallbacks {
    final EditorView host;

    public GraffitiIconClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        EditorView.getPhotoEditor(host).undoGraffiti();
    }

    @Override
    public void onReset() {
        EditorView.getPhotoEditor(host).clearGraffiti();
    }

    @Override
    public void onDismiss() {
        EditorView.getStickerPanel(host).showWindow();
    }

    @Override
    public void onShow() {
        EditorView.getPhotoEditor(host).saveGraffiti();
    }

    @Override
    public void onSelect() {
        EditorView.getGraffitiPanel(host).showWindow();
    }
}
