package org.galvevex;

/**
 * Told when the drawing's state changes: whether undo and clear can act, and whether drawing has
 * begun.
 */
public interface PanelChangeListener {
    void onPanelChanged(boolean canUndo, boolean canClear, boolean started);
}
