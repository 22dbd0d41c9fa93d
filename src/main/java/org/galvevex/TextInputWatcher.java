package org.galvevex;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed text on the text sticker as it is typed (the fragment's twin of
 * TextWatcherAdapter).
 */
class TextInputWatcher implements TextWatcher {
    final PhotoEditFragment owner;

    TextInputWatcher(PhotoEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.canvasView.setStickerText(s.toString(), false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
