/*
 * Routes two view events to the host editor: reapply calls its reapplyFunction, and commit calls
 * commitEdit.
 */
package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

public class ViewTouchListener implements ViewEventListener {
    final EditorView host;

    public ViewTouchListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onReapply(View v) {
        EditorView.reapplyFunction(host);
    }

    @Override
    public void onCommit(View v) {
        host.commitEdit();
    }
}
