package org.galvevex;

import android.widget.PopupWindow;

import app.editor.view.EditorView;

/**
 * Hides the keyboard when the text input closes.
 */
public class InputCloseListener implements PopupWindow.OnDismissListener {
    final EditorView host;

    public InputCloseListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        EditorView.getTextEditor(host).hideKeyboard();
    }
}
