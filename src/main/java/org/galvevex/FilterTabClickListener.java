/*
 * Records the click under the key "0" with ClickTracker, then switches the host editor to filter
 * mode.
 */
package org.galvevex;

import android.view.View;

import app.editor.view.EditorView;

public class FilterTabClickListener implements View.OnClickListener {
    final EditorView host;

    public FilterTabClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track("0");
        host.switchTo(EditMode.MODE_FUNCTION_FILTER);
    }
}
