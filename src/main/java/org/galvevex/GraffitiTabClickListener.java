/*
 * Switches the host editor to graffiti mode on click, without the click tracking done by the
 * filter tab.
 */
package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

public class GraffitiTabClickListener implements View.OnClickListener{
    final EditorView host;

    public GraffitiTabClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.switchTo(EditMode.MODE_FUNCTION_GRAFFITI);
    }
}
