/*
 * Handles a click by dismissing the host editor's dialog first, then sending the BACKTOHOME event
 * to the host.
 */
package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

public class BackHomeClickListener implements View.OnClickListener {
    final EditorView host;

    public BackHomeClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        EditorView.getDialog(host).dismiss();
        host.notifyEvent(EditorEvent.BACKTOHOME);
    }
}
