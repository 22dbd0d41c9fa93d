package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

/**
 * Switches the host editor to sticker mode on click, with no click tracking, unlike the filter
 * tab.
 */
public class StickerTabClickListener implements View.OnClickListener{
    final EditorView host;

    public StickerTabClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.switchTo(EditMode.MODE_FUNCTION_STICKER);
    }
}
