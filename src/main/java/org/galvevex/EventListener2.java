package org.galvevex;

/**
 * Receives editor events dispatched by EventFragment.
 */
public interface EventListener2 {
    void onEvent(EditorEvent editorEvent);
}
