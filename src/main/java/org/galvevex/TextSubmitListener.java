package org.galvevex;

import android.text.TextUtils;

import com.bcorn.cermera.bctor.R;

/**
 * Applies submitted text to the sticker, closes the input and hides the keyboard.
 */
class TextSubmitListener implements SubmitListener {
    final PhotoEditFragment owner;

    TextSubmitListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onSubmit(String value, boolean editing) {
        String text = value;
        // Empty text is replaced by a string resource, so a sticker never gets blank text.
        if (TextUtils.isEmpty(value)) {
            text = owner.getString(R.string.e6);
        }

        this.owner.canvasView.setStickerText(text, editing);
        this.owner.stickerPanel.dismiss();
        this.owner.stickerPanel.hideKeyboard();
    }
}
