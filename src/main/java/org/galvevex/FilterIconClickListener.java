/*
 * On click, refreshes the filter panel's left icon to match the current camera id.
 */
package org.galvevex;

import android.view.View;

class FilterIconClickListener implements View.OnClickListener {
    final EditorFragment editor;

    FilterIconClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        this.editor.updateFilterIcon();
    }
}
