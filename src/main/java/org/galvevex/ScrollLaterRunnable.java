package org.galvevex;

import app.editor.view.EditorView;
import app.filter.FilterActivity;

/**
 * Opens the tool a photo was picked for, on its saved item: 33 the sticker tool, 44 the text tool.
 * For a photo that came through onNewIntent (atCreate false) the editor first reloads the new
 * photo.
 */
public class ScrollLaterRunnable implements Runnable {
    final FilterActivity activity;
    final int position;
    final boolean atCreate;

    public ScrollLaterRunnable(FilterActivity activity, int position, boolean atCreate) {
        this.activity = activity;
        this.position = position;
        this.atCreate = atCreate;
    }

    @Override
    public void run() {
        EditorView editor = FilterActivity.getFilterView(activity);
        if (!atCreate) {
            editor.resumeEditing();
        }
        if (position == 33) {
            editor.switchTo(EditMode.MODE_FUNCTION_STICKER);
            editor.showFunction(EditMode.MODE_FUNCTION_STICKER);
        } else if (position == 44) {
            editor.switchTo(EditMode.MODE_FUNCTION_TEXT);
            editor.showFunction(EditMode.MODE_FUNCTION_TEXT);
        }
    }
}
