/*
 * On click, switches camera through the fragment's resetCamera, which calls switchCamera on the
 * camera view.
 */
package org.galvevex;

import android.view.View;

class SwitchCameraClickListener implements View.OnClickListener {
    final EditorFragment editor;

    SwitchCameraClickListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onClick(View v) {
        this.editor.resetCamera();
    }
}
