/*
 * Stores each focus area the focus view reports on the fragment, applies it at once without the
 * animation delay, and resets the filter panel; releases do nothing.
 */
package org.galvevex;

import android.graphics.Rect;

class FocusAreaListener implements RectListener {
    final EditorFragment editor;

    FocusAreaListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRectChanged(Rect rect) {
        this.editor.focusRect = rect;
        this.editor.applyFocusRect(rect, false);
        this.editor.editorView.resetAll();
    }
}
