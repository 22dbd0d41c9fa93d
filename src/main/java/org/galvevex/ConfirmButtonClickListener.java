package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

/**
 * Opens the adjust tool.
 */
public class ConfirmButtonClickListener implements View.OnClickListener {
    final EditorView host;

    public ConfirmButtonClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.switchTo(EditMode.MODE_FUNCTION_EDIT);
    }
}
