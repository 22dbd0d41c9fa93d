/*
 * Applies submitted text to the photo editor's sticker, then closes the text editor and clears its
 * text for the next use.
 */
package org.galvevex;

import android.text.TextUtils;

import com.bcorn.cermera.bctor.R;

import app.editor.view.EditorView;

public class StickerTextListener implements SubmitListener {
    final EditorView host;

    public StickerTextListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onSubmit(String text, boolean editMode) {
        // Null or empty input is replaced by the string resource e6, so the sticker never receives
        // empty text from here.
        if (TextUtils.isEmpty(text)) {
            text = EditorView.getAppContext(host).getString(R.string.e6);
        }

        EditorView.getPhotoEditor(host).setStickerText(text, editMode);
        EditorView.getTextEditor(host).dismiss();
        EditorView.getTextEditor(host).setText("");
    }
}
