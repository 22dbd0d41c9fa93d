package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

/**
 * Closes the leave dialog and stays in the editor.
 */
public class DialogCancelClickListener implements View.OnClickListener {
    final EditorView host;

    public DialogCancelClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        EditorView.getDialog(host).dismiss();
    }
}
