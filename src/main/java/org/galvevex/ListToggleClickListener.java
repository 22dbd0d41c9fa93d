/*
 * On click, toggles the list in the editor fragment's filter panel.
 */
package org.galvevex;

import android.view.View;

class ListToggleClickListener implements View.OnClickListener {
    final EditorFragment editor;

    ListToggleClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        this.editor.editorView.toggleList();
    }
}
