/*
 * On click, toggles the effect state of the editor fragment's filter panel.
 */
package org.galvevex;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final EditorFragment editor;

    ClearClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        this.editor.editorView.toggleEffect();
    }
}
