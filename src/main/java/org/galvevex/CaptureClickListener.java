/*
 * On click, starts a capture on the editor fragment at the orientation its tracker currently
 * reports.
 */
package org.galvevex;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final EditorFragment editor;

    CaptureClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        this.editor.focusAt(this.editor.orientationListener.getOrientation());
    }
}
