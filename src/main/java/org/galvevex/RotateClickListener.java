/*
 * On click, toggles the group view in the editor fragment's filter panel.
 */
package org.galvevex;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final EditorFragment editor;

    RotateClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        this.editor.editorView.toggleGroup();
    }
}
