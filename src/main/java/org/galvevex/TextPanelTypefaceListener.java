package org.galvevex;

import app.editor.view.EditorView;

/**
 * Applies the chosen typeface and closes the font panels.
 */
public class TextPanelTypefaceListener implements FontSelectListener {
    final EditorView host;

    public TextPanelTypefaceListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(PageInfo pageInfo, int position) {
        // The overlay and the text panel are always hidden, even when pageInfo is null.
        EditorView.getTextOverlay(host).dismissWindow();

        if (pageInfo != null) {
            // The summary of the page info is passed as the typeface value.
            EditorView.getPhotoEditor(host).setTextStickerTypeface(pageInfo.getSummary());
            EditorView.revealPanel(host);
        }

        EditorView.getTextPanel(host).dismissWindow();
    }
}
