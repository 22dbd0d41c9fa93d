/*
 * Switches the host editor to text mode on click, with no click tracking, unlike the filter tab.
 */
package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

public class TextTabClickListener implements View.OnClickListener{
    final EditorView host;

    public TextTabClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.switchTo(EditMode.MODE_FUNCTION_TEXT);
    }
}
