/*
 * Mirrors the text popup's contents into the current sticker while typing, and reports each
 * upcoming change to SessionTracker.
 */
package org.galvevex;

import android.text.Editable;
import android.text.TextWatcher;

class TextWatcherAdapter implements TextWatcher {
    final EditorFragment editor;

    TextWatcherAdapter(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        SessionTracker.trackTextChange();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Live updates pass fromUser as false, while TextSaveListener's submit passes along the
        // value it receives.
        this.editor.stickerView.setStickerText(s.toString(), false);
    }
}
