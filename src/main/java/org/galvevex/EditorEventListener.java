package org.galvevex;

/**
 * Receives editor events dispatched by EventFragment.
 */
public interface EditorEventListener {
    void onEvent(EditorEvent editorEvent);
}
