/*
 * Applies submitted text to the current sticker, then closes the text popup and its keyboard.
 */
package org.galvevex;

import android.text.TextUtils;

import com.bcorn.cermera.bctor.R;

class TextSaveListener implements SubmitListener {
    final EditorFragment editor;

    TextSaveListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onSubmit(String text, boolean fromUser) {
        // Null or empty input falls back to the string resource e6, so the sticker still receives
        // text.
        if (TextUtils.isEmpty(text)) {
            text = this.editor.getActivity().getString(R.string.e6);
        }
        this.editor.stickerView.setStickerText(text, fromUser);
        this.editor.textPanel.dismiss();
        this.editor.textPanel.hideKeyboard();
    }
}
